/*
 * Describes one runtime file by an integer mode code, an identifier string, a name and a full
 * path.
 */
package belvira.ocr;

class LTOcrRuntimeFile
{
		public int Mode; //OcrRuntimeFileMode
		public String Guid;
        public String FileName;
        public String FullPath;
		
		public LTOcrRuntimeFile(){}

}
