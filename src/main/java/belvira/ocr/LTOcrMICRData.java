/*
 * Holds one single char and five fixed-length char buffers of 16 or 32 elements, all zero-filled
 * on creation; _EPC starts as a space.
 */
package belvira.ocr;

class LTOcrMICRData
{
	public char[] _Auxiliary;
	public char _EPC;
	public char[] _Routing;
	public char[] _Account;
	public char[] _CheckNumber;
	public char[] _Amount;
	
	public LTOcrMICRData()
	{
		_Auxiliary = new char[32];
		_EPC = ' ';
		_Routing = new char[16];
		_Account = new char[32];
		_CheckNumber = new char[16];
		_Amount = new char[32];
	}

}
