// Stand-in for the annotation engine's LeadPointCollection: the live list of an object's points.
package belvira.annotations.engine;

import java.util.ArrayList;

import belvira.LeadPointD;

public class LeadPointCollection extends ArrayList<LeadPointD> {
	private static final long serialVersionUID = 1L;
}
