// Stand-in for the drawing library's RenderingEngineFactory: names the rendering engine used when
// none is asked for.
package belvira.drawing;

import belvira.drawing.internal.DrwEngineType;

public class RenderingEngineFactory {
	private static DrwEngineType _defaultEngine = DrwEngineType.JAVA2D;

	/** The value of the default DrwEngineType. */
	public static int getDefaultEngine() {
		return _defaultEngine.getValue();
	}
}
