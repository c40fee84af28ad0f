package org.fenlara.serviceregistry.uti;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

//TIMEOUT CONTROLLER FOR SESSION CLASS

public class SessionThread extends Thread
{
    //Constructor
	public SessionThread()
	{
		super();
	}
        
    //Constructor
	public SessionThread(String str)
	{
		super(str);
	}

    public void run()
	{
        try
        {
			while(true)
			{
				// Only a thread named "PRIMARY" sweeps; any other name spins in this loop without
				// sleeping.
				if(this.getName().equals("PRIMARY"))
				{
					//Extract Sleep time from configuration file
					ResourceBundle myResources = ResourceBundle.getBundle("jssl");
					String sleep_time = myResources.getString("SLEEP_TIME");
                    // SLEEP_TIME from the jssl bundle serves as both the sweep interval and the
                    // session timeout in milliseconds; a missing key or non-number ends the loop
                    // through the catch.
                    long sleeptime = Long.valueOf(sleep_time).longValue();
        					
					Hashtable ht = ServiceSession.getSessionTable();
        					
					Enumeration enumeration=ht.keys();
        
					while(enumeration.hasMoreElements())
					{
						// An error on one entry is printed and the sweep goes on with the next.
						try
						{
						String key=(String)enumeration.nextElement();
						String value = (String)ht.get(key);
        						
						
						// "url{}millis" and "count{}millis" entries expire; a key that getValue
						// has just removed has no value and is passed over.
						if(value != null && value.indexOf("{}") >=0)
						{
        							
							String time = value.substring(value.lastIndexOf("{}")+2,value.length());
        									
							System.out.println("time = "+time);
							long temp = Long.valueOf(time).longValue();
							long current = System.currentTimeMillis();
        								
							System.out.println("difference = "+(current - temp));
							System.out.println("sleep time = "+sleeptime);
        								
							// E.g. stored 1000, now 6000 and sleeptime 5000 gives 5000, which is
							// removed, since the comparison includes equality.
							if(current - temp >= sleeptime)
							{
								ht.remove(key);
								System.out.println("I am here in session thread removing the key = "+key);
							}
						}
						}
						catch (RuntimeException e)
						{
							System.out.println(e);
						}
					}
					
					//update the session repository
					ServiceSession.setSessionTable(ht);
					//put it to sleep for some time 
					Thread.sleep(sleeptime);
				}
        			}
		} 
		catch (Exception e)
		{
			// A missing or bad SLEEP_TIME, or an interrupt, ends the sweep thread; errors on single
			// entries are caught in the sweep.
			System.out.println(e);
		}
	}
}
