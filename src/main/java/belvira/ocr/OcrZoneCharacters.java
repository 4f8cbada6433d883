/*
 * Holds the OCR characters of one zone of an OcrPage as a List, storing and handing out clone()
 * results in add, addAll, set and get while every other List method passes straight to a backing
 * ArrayList. getWords wraps this collection as the only zone of a page-characters object, converts
 * it at the page DPI to the engine's structure, asks the engine for the words of zone 0 and
 * converts them back. extractMicrData hands the same collection to MicrDataExtractor.
 */
package belvira.ocr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import belvira.L_ERROR;

/**
 * Represents a collection of OcrCharacters in an OcrPage object. 
 */
public class OcrZoneCharacters implements List<OcrCharacter>
{
	/**
	 * Stores what clone() returns rather than the caller's object; stays null if the private
	 * no-argument constructor is used.
	 */
	private List<OcrCharacter> _list;
	private int _zoneIndex; 
	/**
	 * Supplies the DPI values and the page passed to OcrPageCharacters in getWords.
	 */
	private OcrPage _ocrPage;
	
	@Override
	public boolean add(OcrCharacter object) 
	{
		return _list.add(object.clone());
	}
	
	@Override
	public void add(int location, OcrCharacter object) 
	{
		_list.add(location, object.clone());	
	}
	
	@Override
	public boolean addAll(Collection<? extends OcrCharacter> collection)
	{
		// Holds only the outcome of the last add, so an empty collection returns false.
		boolean result = false;
		for(OcrCharacter collectionObj: collection)
		{
			result = _list.add(collectionObj.clone());	
		}
		return result;
	}
	
	@Override
	public boolean addAll(int index, Collection<? extends OcrCharacter> collection)
	{
		Iterator<? extends OcrCharacter> collectionObjs = collection.iterator();
		// Each element goes in after the one before it, keeping the collection's order; e.g. index
		// 3 with two elements ends at location 5 and returns true, while an empty collection
		// returns false.
		int location = index;
		while (collectionObjs.hasNext())
		{
			OcrCharacter collectionObj = collectionObjs.next();
			_list.add(location++, collectionObj.clone());	
		}
		return (location != index);
	}
	
	@Override
	public void clear() {
		_list.clear();
	}
	
	@Override
	public boolean contains(Object object) {
		return  _list.contains(object);
	}
	
	@Override
	public boolean containsAll(Collection<?> collection) {
		 return  _list.containsAll(collection);
	}
	
	@Override
	public OcrCharacter get(int location) {
		// Returns what clone() gives, not the stored element, so to change an entry call set.
		return  _list.get(location).clone();
	}
	
	@Override
	public int indexOf(Object object) {
		 return _list.indexOf(object);
	}
	
	@Override
	public boolean isEmpty() {
		return  _list.isEmpty();
	}
	
	@Override
	public Iterator<OcrCharacter> iterator() {
		 // Unlike get, the iterators, subList and remove hand out the stored elements themselves.
		 return _list.iterator();
	}
	
	@Override
	public int lastIndexOf(Object object) {
		return  _list.lastIndexOf(object);
	}
	
	@Override
	public ListIterator<OcrCharacter> listIterator() {
		return  _list.listIterator();
	}
	
	@Override
	public ListIterator<OcrCharacter> listIterator(int location) {
		return  _list.listIterator(location);
	}
	
	@Override
	public OcrCharacter remove(int location) {
		return  _list.remove(location);
	}
	
	@Override
	public boolean remove(Object object) {
		 return _list.remove(object);
	}
	
	@Override
	public boolean removeAll(Collection<?> collection)
	{
		// A null collection returns false without changing anything. The result is true only when
		// something was removed.
		if(collection == null)
			return false;
		
		return _list.removeAll(collection);
	}
	
	@Override
	public boolean retainAll(Collection<?> collection) {
		return _list.retainAll(collection);
	}
	
	@Override
	public OcrCharacter set(int index, OcrCharacter object) {
		return _list.set(index, object.clone());
	}
	
	@Override
	public int size() {
		return  _list.size();
	}
	
	@Override
	public List<OcrCharacter> subList(int start, int end) {
		return _list.subList(start, end);
	}
	
	@Override
	public Object[] toArray() {
		return _list.toArray();
	}
	
	@Override
	public <T> T[] toArray(T[] array) {
		return _list.toArray(array);
	}
	
	/**
	* Returns the zone index that the characters correspond to.
	*/
	public int getZoneIndex()
	{
		return _zoneIndex;
	}
	
	/**
	 * Returns the words formed by the characters of this zone.
	 * @return A List<OcrWord> object.
	 */
	public List<OcrWord> getWords()
	{
		// This collection becomes the single zone of the page-characters object, which is why zone
		// index 0 is passed to OcrPageGetZoneWords below.
		ArrayList<OcrZoneCharacters> zoneList = new ArrayList<OcrZoneCharacters>();
		zoneList.add(this);
		OcrPageCharacters ocrPageCharacters = new OcrPageCharacters(_ocrPage, zoneList);
		LTOcrPageCharacters ltOcrPageCharacters = new LTOcrPageCharacters();

		int iOcrOutputDpiX = _ocrPage.getDpiX();
		int iOcrOutputDpiY = _ocrPage.getDpiY();

		ArrayList<OcrWord> ocrWords = new ArrayList<OcrWord>();

		// Character positions are converted using the page's horizontal and vertical DPI.
		int status = Helper.convertToOcrPageCharacters(ocrPageCharacters, ltOcrPageCharacters, iOcrOutputDpiX, iOcrOutputDpiY);
		if (status == L_ERROR.SUCCESS.getValue())
		{
			LTOcrWords ltOcrWords = new LTOcrWords();
			status = Ltocr.OcrPageGetZoneWords(ltOcrPageCharacters, 0, ltOcrWords);
			if (status == L_ERROR.SUCCESS.getValue())
			{
				Helper.convertWords(ltOcrWords, ocrWords);
			}
		}
		// Status is that of the first step that failed, or success; on failure no words are
		// converted, so the returned list is empty if check returns.
		ExceptionHelper.check(status);
		return ocrWords;
	}	
	
	/**
	 * Default constructor
	 */
	private OcrZoneCharacters()
	{
	
	}
	/**
	 * Constructor that takes an Ocr Page as a parameter
	 * @param ocrPage The page the characters belong to.
	 * @param zoneIndex The index of the zone the characters correspond to.
	 */
	OcrZoneCharacters(OcrPage ocrPage, int zoneIndex)
	{
		// The only constructor that creates the backing list, so every usable instance comes from
		// here with a page and zone index.
		_list = new ArrayList<OcrCharacter>();
		_zoneIndex = zoneIndex;
		_ocrPage = ocrPage;
	}

	
	/** Extracts MICR information of the characters. */	
	public OcrMicrData extractMicrData()
	{
		return MicrDataExtractor.extractMicrInfo(this);
	}
	
	//--------------------------------------------------------------------------------------//
	private static class OcrZoneCharactersEnumerator implements Iterator<OcrCharacter>
	{
		private OcrZoneCharacters _collection;
		private int _index;
		private OcrCharacter _currentT = new OcrCharacter();
		private Object _current;

		public OcrZoneCharactersEnumerator(OcrZoneCharacters collection)
		{
			_collection = collection;
			// The backing list itself serves as a marker meaning there is no current element.
			_current = _collection._list;
			// An index of -1 means there is nothing more to read; an empty collection starts
			// there.
			_index = (_collection.size() > 0) ? 0 : -1;
		}

		private Object getCurrentObject() 
		{
			// Reading the current element while the marker is set throws, that is before the first
			// moveNext or after moveNext has returned false.
			if( _current == _collection._list )
			{
				if( _index == 0 )
					throw new UnsupportedOperationException();
				else
					throw new UnsupportedOperationException();
			}
			return _current;
		}

		public OcrCharacter getCurrent()
		{
			if( _current == _collection._list )
			{
				if( _index == 0 )
					throw new UnsupportedOperationException();
				else
					throw new UnsupportedOperationException();
			}
			return _currentT;
		}

		/**
		 * Reads the element at _index and then advances, switching to -1 after the last one; with
		 * two characters the calls return true, true, then false.
		 */
		public boolean moveNext()
		{
			if( _index < 0 )
			{
				_current = _collection._list;
				return false;
			}

			_current = _collection.get(_index);
			_currentT = _collection.get(_index);
			++_index;
			if( _index == _collection.size() )
				_index = -1;
			return true;
		}

		public void reset()
		{
			_index = ( _collection.size() == 0 ) ? -1 : 0;
			_current = _collection._list;
		}

		void dispose() {
			
		}
		
		@Override
		public boolean hasNext()
		{
			return _index < _collection.size();
		}

		@Override
		public OcrCharacter next()
		{
			if( _index < 0 )
			{
				_current = _collection._list;
				return null;
			}
			_current = _collection.get(_index);
			_currentT = _collection.get(_index);
			++_index;
			if( _index == _collection.size() )
				_index = -1;
			return _collection.get(_index);
		}

		@Override
		public void remove() {
			// Removes by equality through the collection's remove(Object), so it takes out the
			// first equal entry.
			if (this._current != null)
				_collection.remove(_current);
		}
	}
}
