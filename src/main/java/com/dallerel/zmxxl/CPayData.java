/*
 * One payment entry, read and written field by field by code in this package, with no accessors.
 */
package com.dallerel.zmxxl;

public class CPayData 
{
	int m_nId;
	int m_nSendId;
	double m_nPrice;
	String m_strDescribe;
	String m_strPaycode;
	String m_strCodename;
}
