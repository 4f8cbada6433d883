// Stand-in for the kernel's converter from Java geometry to native structs.
package belvira.internal;

import belvira.LeadRect;
import ltkrn.L_RECT;

public final class PrimitivesConverter {
	private PrimitivesConverter() {
	}

	/** A new native rectangle (left, top, right, bottom); the caller deletes it. */
	public static L_RECT convert(LeadRect rect) {
		L_RECT result = new L_RECT();
		result.setLeft(rect.getLeft());
		result.setTop(rect.getTop());
		result.setRight(rect.getRight());
		result.setBottom(rect.getBottom());
		return result;
	}
}
