// Stand-in for the annotation engine's AnnAudioObject: an audio clip shown by its picture.
package belvira.annotations.engine;

public class AnnAudioObject extends AnnMediaObject {
}
