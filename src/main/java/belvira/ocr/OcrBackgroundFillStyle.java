package belvira.ocr;

import java.util.HashMap;

/**
*Specifies the kind of fill applied to the background rectangle of a zone.
 */
public enum OcrBackgroundFillStyle { 
	/**
	 * The background rectangle is not filled. 
	 */
	NONE(0), 
	/**
	 * The background rectangle is filled with a solid color. 
	 */
	SOLID(1), 
	/**
	 * The background rectangle is filled with a hatch. 
	 */
	HATCH(2);
	
	private static HashMap<Integer, OcrBackgroundFillStyle> mappings;
	  private int intValue;
	  /**
	   * The map is created on first use because the enum constants are constructed before other
	   * static initialization.
	   */
	  private static HashMap<Integer, OcrBackgroundFillStyle> getMappings() {
	      if (mappings == null) {
	    	  
	    	  synchronized (OcrBackgroundFillStyle.class)
	          {
	              if (mappings == null) {
	                  mappings = new HashMap<Integer, OcrBackgroundFillStyle>();
	              }
	          }
	          
	      }
	      return mappings;
	  }

	  private OcrBackgroundFillStyle(int value) {
	      intValue = value;
	      OcrBackgroundFillStyle.getMappings().put(value, this);
	  }

	  public int getValue() {
	      return intValue;
	  }

	  /**
	   * Returns null for any value other than 0, 1 or 2.
	   */
	  public static OcrBackgroundFillStyle forValue(int value) {
	      return getMappings().get(value);
	  }

}
