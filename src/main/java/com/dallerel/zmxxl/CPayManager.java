/*
 * Builds a fixed table of purchasable items, each a CPayData holding an id, a price, a description
 * and a billing paycode, and looks entries up by item id. The constructor fills all twenty slots
 * once, and GetPayData then searches that table. Only slots 0 to 9 get real values; the rest keep
 * the defaults set at the top of the loop.
 */
package com.dallerel.zmxxl;

public class CPayManager 
{
	
	CPayData[] m_payData;
	/**
	 * Capacity of m_payData; GetPayData scans exactly this many slots, so every slot must be
	 * filled by the constructor.
	 */
	int m_nPayDataMax;
	
	public CPayManager()
	{
		System.out.println("CPayManager::CPayManager()");
		
		m_nPayDataMax = 20;
		m_payData = new CPayData[m_nPayDataMax];

		for(int i=0; i<m_nPayDataMax; ++i)
		{
			int id = 0;
			int sendId = 0;
			double price = 0;
			String des = "0";
			String paycode = "0";
			String Codename = null;
			// Indexes 10 to 19 match no case and keep the defaults: id 0, sendId 0, price 0,
			// description and paycode "0", and a null codename.
			switch(i)
			{
			case 0://钻石*5
				id = 10001;
				price = 2;
				des = "钻石*5";
				paycode = "30000911548103";
			    break;
			case 1://钻石*12
				id = 10002;
				price = 4;
				des = "钻石*12";
				paycode = "30000911548104";
			    break;
			case 2://钻石*20
				id = 10003;
				price = 6;
				des = "钻石*20";
				paycode = "30000911548105";
			    break;
			case 3://钻石*40
				id = 10004;
				price = 10;
				des = "钻石*40";
				paycode = "30000911548106";
			    break;
			case 4://钻石*100
				id = 10005;
				price = 25;
				des = "钻石*100";
				paycode = "30000911548107";
			    break;
			case 5://钻石*250
				id = 10006;
				price = 29;
				des = "250颗钻石";
				paycode = "30000911548108";
			    break;
			case 6://普通盒子
				id = 10012;
				price = 5;
				des = "普通盒子";
				paycode = "30000911548109";
			    break;
			case 7://高级盒子
				id = 10013;
				price = 15;
				des = "高级盒子";
				paycode = "30000911548110";
				break;
			case 8://新手礼包
				id = 10017;
				price = 0.1;
				des = "新手礼包";
				paycode = "30000911548101";
				break;
			case 9://豪华大礼包
				id = 10016;
				price = 25;
				des = "豪华大礼包";
				paycode = "30000911548111";
				break;
			}
			m_payData[i] = new CPayData();
			m_payData[i].m_nId = id;
			m_payData[i].m_nSendId = sendId;
			m_payData[i].m_nPrice = price;
			m_payData[i].m_strDescribe = des;
			m_payData[i].m_strPaycode = paycode;
			m_payData[i].m_strCodename = Codename;
		}
		System.out.println("CPayManager::CPayManager() ok");
	}
	
	/**
	 * Linear scan that returns the first slot whose m_nId matches. An unknown id logs an error and
	 * returns slot 0 (id 10001) instead of null, so callers always get an entry. Looking up id 0
	 * returns slot 10, the first default entry.
	 */
	public CPayData GetPayData(int id)
	{
		for(int i=0; i<m_nPayDataMax; ++i)
		{
			if(m_payData[i].m_nId == id)
				return m_payData[i];
		}
		System.out.println("CPayManager GetPayData(int id) error!");
		return m_payData[0];
	}
	
}
