package belvira.ocr;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import belvira.ArgumentNullException;
import belvira.LeadRect;
import belvira.ocr.internal.OcrWordUpdater;

/**
 * This class holds all the character objects in the {@link belvira.ocr.OcrZone} objects of an {@link belvira.ocr.OcrPage}. 
 * <p>All the {@link belvira.ocr.OcrZoneCharacters} objects which belong to the page, one object per zone.</p>
 * This class can be thought of as a two-dimensional array where the first dimension indicates the index of {@link belvira.ocr.OcrZoneCharacters},
 * and the second dimension indicates the index of {@link belvira.ocr.OcrCharacter} in that zone.
 */
public class OcrPageCharacters implements List<OcrZoneCharacters> {
	
	/** This property returns the {@link belvira.ocr.OcrPage} object for which this collection of characters belongs to. */
	public OcrPage getPage()
	{ return _page; }
	
	/**
	 * This searches by the zone index stored in each entry, not by list position. The first match
	 * wins, and null is returned when none matches.
	 */
	public OcrZoneCharacters findZoneCharacters(int zoneIndex) {
		for (OcrZoneCharacters zoneCharacters : _list) {
			if (zoneCharacters.getZoneIndex() == zoneIndex) {
				return zoneCharacters;
			}
		}
		return null;
	}

	/** Replaces the intersecting characters with the specified character. */
	public boolean replaceIntersectedCharacters(Iterable<LeadRect> objectRects, char newCharacter, int minIntersectPercentage) {
		return OcrWordUpdater.replaceIntersectedCharacters(this, objectRects, newCharacter, minIntersectPercentage);
	}

	/** Replaces the intersecting characters with the specified character. */
	public boolean replaceIntersectedCharacters(Iterable<LeadRect> objectRects, char newCharacter) {
		// Same as the overload above, with a minimum intersect percentage of 0.
		return OcrWordUpdater.replaceIntersectedCharacters(this, objectRects, newCharacter, 0);
	}
	
	
	private OcrPageCharacters() {}
	
	/**
	 * The caller's list is kept by reference, so changes the page makes to it show up here.
	 */
	OcrPageCharacters(OcrPage page, List<OcrZoneCharacters> list) {
		_page = page;
		_list = list;
	}
	
	/**
	 * The structural mutators throw, so zones are not added, replaced or removed through this
	 * collection.
	 */
	@Override
	public boolean add(OcrZoneCharacters e) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void add(int index, OcrZoneCharacters element) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean addAll(Collection<? extends OcrZoneCharacters> c) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean addAll(int index, Collection<? extends OcrZoneCharacters> c) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void clear() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean contains(Object zoneCharacters) {
		// A null argument throws ArgumentNullException instead of returning false.
		if (zoneCharacters == null) {
			throw new ArgumentNullException("zoneCharacters");
		}
		return _list.contains(zoneCharacters);
	}

	@Override
	public boolean containsAll(Collection<?> collection) {
		if (collection == null) {
			throw new ArgumentNullException("collection");
		}
		return _list.containsAll(collection);
	}

	@Override
	public OcrZoneCharacters get(int index) {
		return _list.get(index);
	}

	@Override
	public int indexOf(Object zoneCharacters) {
		if (zoneCharacters == null) {
			throw new ArgumentNullException("zoneCharacters");
		}
		// Objects of another type give -1 without consulting the list.
		if (!(zoneCharacters instanceof OcrZoneCharacters)) {
			return -1;
		}
		return _list.indexOf(zoneCharacters);
	}

	@Override
	public boolean isEmpty() {
		return _list.isEmpty();
	}

	@Override
	public Iterator<OcrZoneCharacters> iterator() {
		// The iterators and subList below are the backing list's own views.
		return _list.iterator();
	}

	@Override
	public int lastIndexOf(Object zoneCharacters) {
		if (zoneCharacters == null) {
			throw new ArgumentNullException("zoneCharacters");
		}
		if (!(zoneCharacters instanceof OcrZoneCharacters)) {
			return -1;
		}
		return _list.lastIndexOf(zoneCharacters);
	}

	@Override
	public ListIterator<OcrZoneCharacters> listIterator() {
		return _list.listIterator();
	}

	@Override
	public ListIterator<OcrZoneCharacters> listIterator(int index) {
		return _list.listIterator(index);
	}

	@Override
	public OcrZoneCharacters remove(int index) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean remove(Object o) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean removeAll(Collection<?> c) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean retainAll(Collection<?> collection) {
		throw new UnsupportedOperationException();
	}

	@Override
	public OcrZoneCharacters set(int index, OcrZoneCharacters element) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int size() {
		return _list.size();
	}

	@Override
	public List<OcrZoneCharacters> subList(int fromIndex, int toIndex) {
		return _list.subList(fromIndex, toIndex);
	}

	@Override
	public Object[] toArray() {
		return _list.toArray();
	}

	@Override
	public <T> T[] toArray(T[] contents) {
		return _list.toArray(contents);
	}


	private OcrPage _page;
	/**
	 * This is package-visible so the enumerators can use the list object itself as a marker.
	 */
	List<OcrZoneCharacters> _list;

}
