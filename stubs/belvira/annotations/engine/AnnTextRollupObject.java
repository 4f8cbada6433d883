// Stand-in for the annotation engine's AnnTextRollupObject: a note that can roll up its text.
package belvira.annotations.engine;

public class AnnTextRollupObject extends AnnNoteObject {
}
