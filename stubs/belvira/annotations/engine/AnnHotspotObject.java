// Stand-in for the annotation engine's AnnHotspotObject: a hotspot area shown by its picture.
package belvira.annotations.engine;

public class AnnHotspotObject extends AnnImageObject {
}
