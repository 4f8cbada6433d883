// Stand-in for the annotation engine's AnnMediaObject: a media clip shown by its picture.
package belvira.annotations.engine;

public class AnnMediaObject extends AnnHotspotObject {
}
