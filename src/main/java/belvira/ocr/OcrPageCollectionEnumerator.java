/*
 * Walks an OcrPageCollection page by page through moveNext and getCurrent, in the same way as the
 * page-characters walker: _current holding the list reference means no current page, and an _index
 * of -1 means empty or finished.
 */
package belvira.ocr;

import belvira.InvalidOperationException;

class OcrPageCollectionEnumerator
{
	private OcrPageCollection _collection;
    private int _index;
    private OcrPage _currentT;
    private Object _current;

    public OcrPageCollectionEnumerator(OcrPageCollection collection)
   {
       // Called before the list and size are read.
       collection.checkIfOk();
       _collection = collection;
       this._current = collection._list;
       this._index = _collection.size()>0?0:-1;
   }

    private Object getCurrentObject()
    {
        if(_current == _collection._list)
        {
            if(_index == 0) throw new InvalidOperationException(null);
            else throw new InvalidOperationException(null);
        }
        return _current;
    }

    public OcrPage getCurrent()
   {
       if (_current == _collection._list)
       {
           if (_index == 0)
               throw new InvalidOperationException(null);
           else
               throw new InvalidOperationException(null);
       }
       return _currentT;
   }

    public boolean moveNext()
    {
        if (_index < 0)
        {
            _current = _collection._list;
            return false;
        }
        // The size is read on each call, so the end is detected against the collection's current
        // size.
        _current = _collection.get(_index);
        _currentT = _collection.get(_index) instanceof OcrPage ? _collection.get(_index) : null;
        ++_index;
        if(_index == _collection.size())
            _index = -1;
        return true;
    }

    /**
     * Returns to the state of a new walker: the next moveNext starts at page 0 again, and
     * getCurrent throws until then.
     */
    public void reset()
    {
        _index = _collection.size() == 0 ? -1 : 0;
        _current = _collection._list;
    }
    void dispose()
    {
    }
	
}
