/*
 * Plain holder for one recognition job's settings: a page range, an integer format code, and four
 * strings naming files and the job.
 */
package belvira.ocr;

class LTOcrAutoRecognizeJobData
   {
	public int Format;
	public int FirstPageNumber;
	public int LastPageNumber;
	public String ImageFileName;
	public String DocumentFileName;
	public String ZonesFileName;
	public String JobName;
   }
