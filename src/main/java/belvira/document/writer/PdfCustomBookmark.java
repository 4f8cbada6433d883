package belvira.document.writer;

import java.util.AbstractMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Represents the custom bookmark information in PDF files.
 * <p>
 * It allows you to jump to a certain page or location within the specified page.
 */
public class PdfCustomBookmark
{

   /**
    * The level number of the custom bookmark.
    */
   private int _levelNumber;
   
   /**
    * The page number where this custom bookmark is located at
    */
   private int _pageNumber;
   
   /**
    * The x-coordinate of custom bookmark's location
    */
   private double _xCoordinate;
   
   /**
    * The y-coordinate of custom bookmark's location
    */
   private double _yCoordinate;
   
   /**
    * The name of the custom bookmark.
    */
   private String _name;

   /**
    * Gets the level number of the custom bookmark.
    */
   public int getLevelNumber()
   {
      return _levelNumber;
   }
   
   /**
    * Sets the level number of the custom bookmark.
    */
   public void setLevelNumber(int levelNumber)
   {
      _levelNumber = levelNumber;
   }
   
   /**
    * Gets the page number to where the custom bookmark is linked.
    */
   public int getPageNumber()
   {
	   return _pageNumber;
   }

   /**
    * Sets the page number to where the custom bookmark is linked.
    */
   public void setPageNumber(int pageNumber)
   {
	   _pageNumber = pageNumber;
   }
   
   /**
    * Gets the x-coordinate origin in PDF document user space. (In points)
    */
   public double getXCoordinate()
   {
	   return _xCoordinate;
   }

   /**
    * Sets the x-coordinate origin in PDF document user space. (In points)
    */
   public void setXCoordinate(double xCoordinate)
   {
	   _xCoordinate = xCoordinate;
   }
   
   /**
    * Gets the y-coordinate origin in PDF document user space. (In points)
    */
   public double getYCoordinate()
   {
	   return _yCoordinate;
   }

   /**
    * Sets the y-coordinate origin in PDF document user space. (In points)
    */
   public void setYCoordinate(double yCoordinate)
   {
	   _yCoordinate = yCoordinate;
   }
   
   /**
    * Gets the name of the custom bookmark.
    */
   public String getName()
   {
	   return _name;
   }

   /**
    * Sets the name of the custom bookmark.
    */
   public void setName(String name)
   {
	   _name = name;
   }
   
   /**
    * Writes the five settings as "value" elements keyed by name. readXml matches these same key
    * strings, so renaming a key here needs the same change there.
    */
   void writeXml(Document document, Element parent)
   {
      // Numbers go through the helper conversions so that the matching stringToInt32 and
      // stringToDouble calls in readXml can read the text back.
      parent.appendChild(DocumentWriterHelper.createValueElement(document, "value", "level_number", DocumentWriterHelper.stringFromInt32(_levelNumber)));
      parent.appendChild(DocumentWriterHelper.createValueElement(document, "value", "page_number", DocumentWriterHelper.stringFromInt32(_pageNumber)));
      parent.appendChild(DocumentWriterHelper.createValueElement(document, "value", "x_coordinate", DocumentWriterHelper.stringFromDouble(_xCoordinate)));
      parent.appendChild(DocumentWriterHelper.createValueElement(document, "value", "y_coordinate", DocumentWriterHelper.stringFromDouble(_yCoordinate)));
      parent.appendChild(DocumentWriterHelper.createValueElement(document, "value", "name", DocumentWriterHelper.stringFromString(_name)));
   }

   /**
    * Only the key/value pairs in prefs are used; the parent node is not read. Keys match exactly
    * and case-sensitively, unknown keys are skipped, and a missing key leaves its field unchanged.
    * A repeated key lets the last entry win, and entry order does not matter otherwise.
    */
   void readXml(Node parent, List<AbstractMap.SimpleEntry<String, String>> prefs)
   {
      for(AbstractMap.SimpleEntry<String, String> entry : prefs)
      {
         if ("level_number".equals(entry.getKey()))
         {
            _levelNumber = DocumentWriterHelper.stringToInt32(entry.getValue());
         }
         else if ("page_number".equals(entry.getKey()))
         {
        	 _pageNumber = DocumentWriterHelper.stringToInt32(entry.getValue());
         }
         else if ("x_coordinate".equals(entry.getKey()))
         {
        	 _xCoordinate = DocumentWriterHelper.stringToDouble(entry.getValue());
         }
         else if ("y_coordinate".equals(entry.getKey()))
         {
        	 _yCoordinate = DocumentWriterHelper.stringToDouble(entry.getValue());
         }
         else if ("name".equals(entry.getKey()))
         {
        	 _name = DocumentWriterHelper.stringToString(entry.getValue());
         }         
      }
   }
   
}
