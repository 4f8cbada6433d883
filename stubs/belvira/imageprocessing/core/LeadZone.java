// Stand-in for the kernel's zone type of image processing (only the type is used: a list of them that
// nothing fills).
package belvira.imageprocessing.core;

public class LeadZone {
}
