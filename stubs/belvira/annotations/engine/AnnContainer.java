// Stand-in for the annotation engine's AnnContainer: the objects of one page and the mapper between
// container and page coordinates.
package belvira.annotations.engine;

import java.util.ArrayList;
import java.util.List;

public class AnnContainer {
	private final List<AnnObject> _children = new ArrayList<AnnObject>();
	private AnnContainerMapper _mapper = new AnnContainerMapper(96, 96, 96, 96);

	public List<AnnObject> getChildren() {
		return _children;
	}

	public AnnContainerMapper getMapper() {
		return _mapper;
	}

	public void setMapper(AnnContainerMapper value) {
		_mapper = value;
	}
}
