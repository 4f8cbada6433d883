package belvira.ocr;

import java.util.Objects;

/**
 * This class defines values and methods related to the MICR fields 
 */
public class OcrMicrData
{
	/**
	 * All positions start at -1, the value the constructor uses when no position is set.
	 */
	private int _auxiliaryBegin;
	private int _auxiliaryEnd; 
	private int _epcIndex; 
	private int _routingBegin;
	private int _routingEnd; 
	private int _accountBegin; 
	private int _accountEnd; 
	private int _checkNumberBegin; 
	private int _checkNumberEnd;
	private int _amountBegin;
	private int _amountEnd;

	private String _auxiliary; 
	private char _epc;
	private String _routing;
	private String _account;
	private String _checkNumber; 
	private String _amount;

	public OcrMicrData()
	{
		_auxiliaryBegin = _auxiliaryEnd = -1; 
		_epcIndex = -1;
		_routingBegin = _routingEnd = -1; 
		_accountBegin  = _accountEnd = -1;
		_checkNumberBegin = _checkNumberEnd = -1;
		_amountBegin  = _amountEnd = -1;   

		// Strings start empty, not null. A setter may store null, which equals and hashCode accept
		// through Objects.
		_auxiliary = new String(); 
		// This is the character with code 0, not the digit '0'.
		_epc = 0;
		_routing = new String();
		_account = new String();
		_checkNumber = new String(); 
		_amount = new String();
	} 

	/**
	 * This method is used to return the string position in the string where the auxiliary MICR on us field begins.
	 * @return An int .
	 */
	@SuppressWarnings("unused")
	int getAuxiliaryBegin()
	{
		return _auxiliaryBegin;
	}
	@SuppressWarnings("unused")
	void setAuxiliaryBegin( int value )
	{
		_auxiliaryBegin = value;
	}

	/**
	 * This method is used to return the string position in the string where the auxiliary MICR on us field ends.
	 * @return An int .
	 */
	@SuppressWarnings("unused")
	int getAuxiliaryEnd()
	{
		return _auxiliaryEnd; 
	}
	@SuppressWarnings("unused")
	void setAuxiliaryEnd( int value )
	{
		_auxiliaryEnd = value;
	}

	/**
	 * This method is used to return the index of the European payment symbol in the MICR on us field.
	 * @return An int .
	 */
	@SuppressWarnings("unused")
	int getEpcIndex() 
	{ 
		return _epcIndex; 
	} 
	void setEpcIndex(int value) 
	{ 
		_epcIndex = value; 
	} 

	/**
	 * This method is used to return the position of the start of the routing number in the MICR on us field.
	 * @return An int .
	 */
	@SuppressWarnings("unused")
	int getRoutingBegin()
	{
		return _routingBegin; 
	} 
	@SuppressWarnings("unused")
	void setRoutingBegin(int value)
	{
		_routingBegin = value; 
	} 

	/**
	 * This method is used to return the position of the end of the routing number in the MICR on us field.
	 * @return An int .
	 */
	@SuppressWarnings("unused")
	int getRoutingEnd() 
	{ 
		return _routingEnd; 
	} 
	@SuppressWarnings("unused")
	void setRoutingEnd(int value)
	{ 
		_routingEnd = value; 
	}

	/**
	 * This method is used to return the position of the start of the account number in the MICR on us field.
	 * @return An int .
	 */
	@SuppressWarnings("unused")
	int getAccountBegin()
	{
		return _accountBegin; 
	}
	@SuppressWarnings("unused")
	void setAccountBegin(int value)
	{ 
		_accountBegin = value; 
	} 

	/**
	 * This method is used to return the position of the end of the account number in the MICR on us field.
	 * @return An int .
	 */
	@SuppressWarnings("unused")
	int getAccountEnd()
	{ 
		return _accountEnd; 
	}
	@SuppressWarnings("unused")
	void setAccountEnd(int value)
	{
		_accountEnd = value; 
	}

	/**
	 * This method is used to return the position of the start of the check number in the MICR on us field.
	 * @return An int .
	 */
	@SuppressWarnings("unused")
	int getCheckNumberBegin() 
	{ 
		return _checkNumberBegin; 
	}
	@SuppressWarnings("unused")
	void setCheckNumberBegin(int value)
	{
		_checkNumberBegin = value; 
	}

	/**
	 * This method is used to return the position of the end of the check number in the MICR on us field.
	 * @return An int .
	 */
	@SuppressWarnings("unused")
	int getCheckNumberEnd()
	{
		return _checkNumberEnd; 
	}
	@SuppressWarnings("unused")
	void setCheckNumberEnd(int value) 
	{ 
		_checkNumberEnd = value; 
	}

	/**
	 * This method is used to return the position of the start of the amount number in the MICR on us field.
	 * @return An int .
	 */
	@SuppressWarnings("unused")
	int getAmountBegin()
	{ 
		return _amountBegin; 
	} 
	@SuppressWarnings("unused")
	void setAmountBegin(int value)
	{ 
		_amountBegin = value; 
	} 

	/**
	 * This method is used to return the position of the end of the amount number in the MICR on us field.
	 * @return An int .
	 */
	@SuppressWarnings("unused")
	int getAmountEnd()
	{ 
		return _amountEnd; 
	}
	@SuppressWarnings("unused")
	void setAmountEnd(int value) 
	{
		_amountEnd = value;
	}

	/**
	 * This method is used to return the content of the auxiliary on us field.
	 * @return A string.
	 */
	public String getAuxiliary()
	{
		return _auxiliary; 
	}
	public void setAuxiliary(String value)
	{
		_auxiliary = value; 
	}

	/**
	 * This method is used to return the content of the European payment symbol.
	 * @return A char.
	 */
	public char getEpc()
	{ 
		return _epc;  
	} 
	public void setEpc(char value) 
	{ 
		_epc = value; 
	}

	/**
	 * This method is used to return the content of the routing number.
	 * @return A string.
	 */
	public String getRouting()
	{
		return _routing; 
	}
	public void setRouting(String value)
	{ 
		_routing = value; 
	}

	/**
	 * This method is used to return the content of the account number.
	 * @return A string.
	 */
	public String getAccount()
	{
		return _account; 
	}
	public void setAccount(String value) 
	{
		_account = value; 
	}

	/**
	 * This method is used to return the content of the check number.
	 * @return A string.
	 */
	public String getCheckNumber()
	{ 
		return _checkNumber; 
	} 
	public void setCheckNumber(String value)
	{ 
		_checkNumber = value; 
	} 

	/**
	 * This method is used to return the content of the amount number.
	 * @return A string.
	 */
	public String getAmount()
	{ 
		return _amount; 
	} 
	public void setAmount(String value) 
	{
		_amount = value;
	} 

	/**
	 * a method to compare 2 objects of type OcrMicrData 
	 * @param obj
	 * @return true if they are equal, else false
	 */
	@Override
	public boolean equals( Object obj )
	{
		// Requires the exact class, so a subclass instance never equals an OcrMicrData. All eleven
		// positions and six values must match.
		boolean result = false;

		if( obj != null && obj.getClass() == OcrMicrData.class )
		{
			OcrMicrData objMicr = (OcrMicrData) obj;

			result = objMicr._auxiliaryBegin == _auxiliaryBegin && 
			objMicr._auxiliaryEnd == _auxiliaryEnd &&  
			objMicr._epcIndex == _epcIndex &&
			objMicr._routingBegin == _routingBegin &&
			objMicr._routingEnd == _routingEnd &&
			objMicr._accountBegin == _accountBegin &&
			objMicr._accountEnd == _accountEnd &&
			objMicr._checkNumberBegin == _checkNumberBegin &&
			objMicr._checkNumberEnd == _checkNumberEnd &&
			objMicr._amountBegin == _amountBegin &&
			objMicr._amountEnd == _amountEnd &&

			Objects.equals( objMicr._auxiliary, _auxiliary ) &&
			objMicr._epc == _epc &&
			Objects.equals( objMicr._routing, _routing ) &&
			Objects.equals( objMicr._account, _account ) &&
			Objects.equals( objMicr._checkNumber, _checkNumber ) &&
			Objects.equals( objMicr._amount, _amount );
		}

		return result;
	}

	@Override
	public String toString()
	{
		// Lists all seventeen fields separated by single spaces, with a trailing space. A default
		// instance begins with eleven "-1" tokens.
		String expr = String.valueOf( _auxiliaryBegin ) + " ";
		expr += String.valueOf( _auxiliaryEnd ) + " ";
		expr += String.valueOf( _epcIndex ) + " ";
		expr += String.valueOf( _routingBegin ) + " ";
		expr += String.valueOf( _routingEnd ) + " ";
		expr += String.valueOf( _accountBegin ) + " ";
		expr += String.valueOf( _accountEnd ) + " ";
		expr += String.valueOf( _checkNumberBegin ) + " ";
		expr += String.valueOf( _checkNumberEnd ) + " ";
		expr += String.valueOf( _amountBegin ) + " ";
		expr += String.valueOf( _amountEnd ) + " ";
		expr += String.valueOf( _auxiliary ) + " ";
		expr += String.valueOf( _epc ) + " ";
		expr += String.valueOf( _routing ) + " ";
		expr += String.valueOf( _account ) + " ";
		expr += String.valueOf( _checkNumber ) + " ";
		expr += String.valueOf( _amount ) + " ";
		return expr;
	}

	@Override
	public int hashCode()
	{
		// Integer.valueOf(x).hashCode() equals x, so the positions simply add up, and int overflow
		// wraps. Example: a default instance hashes to -11, since the eleven -1 positions sum to
		// -11 and the empty strings and zero char add 0.
		return  Integer.valueOf( _auxiliaryBegin ).hashCode() + 
		Integer.valueOf( _auxiliaryEnd ).hashCode() + 
		Integer.valueOf( _epcIndex ).hashCode() + 
		Integer.valueOf( _routingBegin ).hashCode() + 
		Integer.valueOf( _routingEnd ).hashCode() + 
		Integer.valueOf( _accountBegin ).hashCode() + 
		Integer.valueOf( _accountEnd ).hashCode() + 
		Integer.valueOf( _checkNumberBegin ).hashCode() + 
		Integer.valueOf( _checkNumberEnd ).hashCode() + 
		Integer.valueOf( _amountBegin ).hashCode() + 
		Integer.valueOf( _amountEnd ).hashCode() +

		Objects.hashCode( _auxiliary ) +
		Character.valueOf( _epc ).hashCode() +
		Objects.hashCode( _routing ) +
		Objects.hashCode( _account ) +
		Objects.hashCode( _checkNumber ) +
		Objects.hashCode( _amount ); 
	}

}// class
