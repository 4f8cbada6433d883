// Stand-in for the codecs' save page modes: OVERWRITE replaces the file, APPEND adds pages to a TIFF file.
package belvira.codecs;

public enum CodecsSavePageMode {
	APPEND,
	OVERWRITE
}
