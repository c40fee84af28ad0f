package org.fenlara.serviceregistry.uti;

import java.security.SecureRandom;
import java.util.Hashtable;

//STATEFUL INTERACTION IS HANDLED BY SESSION CLASS


public class ServiceSession
{
	/**
	 * Maps a session id to "count{}millis", its service count as a decimal string, and the id plus
	 * an index to "url{}millis"; static, so every caller shares one table.
	 */
	private static Hashtable ht = new Hashtable();

	/** The one sweeper thread that expires the entries of every session. */
	private static SessionThread dPrimaryThread;

	private static final SecureRandom random = new SecureRandom();

	private static String newSessionId()
	{
		byte[] bytes = new byte[16];
		random.nextBytes(bytes);
		StringBuffer sb = new StringBuffer();
		for(int i=0; i < bytes.length; i++)
		{
			// OR-ing in 0x100 and dropping the first char keeps a leading zero, e.g. byte 0x0a
			// gives "10a" then "0a", so 16 bytes always make 32 hex chars.
			sb.append(Integer.toHexString((bytes[i] & 0xff) | 0x100).substring(1));
		}
		return sb.toString();
	}
		
	public static String setValue(String[] url, String username, String password, String type)
	{
		//Set the time
		String time = String.valueOf(System.currentTimeMillis());
		//Session id: random hexadecimal token
		String sid = newSessionId();
		// Redraws until the id is not a key yet, so an existing session is never overwritten.
		while(ht.containsKey(sid))
		{
			sid = newSessionId();
		}
			
		//............................. Key : number of services ...................................
		ht.put(sid, String.valueOf(url.length)+"{}"+time);
        	
		System.out.println("setValue :: "+sid+" = "+url.length);
        	
		// Keys are sid followed by the index, so sid "ab" with index 1 is "ab1"; an empty url
		// array stores only the count "0{}millis".
		for(int i=0; i < url.length; i++)
		{
			//Key : Services
			ht.put(sid+i, url[i]+"{}"+time);
			System.out.println("setValue :: "+sid+i+" = "+url[i]+"{}"+time);
		}

		//Create a session thread unless the one started before still runs
		if(dPrimaryThread == null || !dPrimaryThread.isAlive())
		{
			dPrimaryThread = new SessionThread();
		}
        	
		if(!dPrimaryThread.isAlive())
		{
			String name = dPrimaryThread.getName();
			System.out.println("Thread "+name+" is NOT ALIVE !");
            	
			if(name.equals("PRIMARY") && name == null)
			{
				System.out.println("The Thread name \""+dPrimaryThread.getName().trim()+"\" running !");
			}
			else
			{
				//set a unique name for the thread
				dPrimaryThread.setName("PRIMARY");
				System.out.println("The Thread name \""+dPrimaryThread.getName().trim()+"\" Started !");
            	
				//Start the thread
				dPrimaryThread.start();
			}
		}
		else
		{
			System.out.println("The Thread name \""+dPrimaryThread.getName().trim()+"\" is Alive !");
		}

		return sid;

	}
	
	public static String[] getValue(String sid)
	{
		//set the present time in milli seconds
		String time = String.valueOf(System.currentTimeMillis());

		String num = (String)ht.get(sid);
		System.out.println("getValue :: "+sid+" = "+num);
		// A missing sid leaves num null and the substring call throws, so callers must pass
		// an id from setValue that has not expired yet.
		int total = Integer.parseInt(num.substring(0,num.lastIndexOf("{}")));
		String[] result = new String[total];

		for(int i=0; i<total; i++)
		{
			result[i] = (String)ht.get(sid+i);
			if(result[i]!= null)
			{
				// Cuts at the last "{}" so a url that contains "{}" keeps it; the fresh time
				// appended next restarts the entry's timeout.
				result[i] = result[i].substring(0,result[i].lastIndexOf("{}"));

				time = String.valueOf(System.currentTimeMillis());
				result[i] = result[i]+"{}"+time; //value for key is url+time

				ht.remove(sid+i);
				ht.put(sid+i,result[i]);
				System.out.println("getValue :: "+sid+i+" = "+result[i]);
			}
		}
        
		// The count entry gets the fresh time too, so it expires with the session's urls; writing
		// it back is required for the next getValue.
		ht.remove(sid);
		ht.put(sid,String.valueOf(total)+"{}"+time);
		return result;
	}
		
	public static Hashtable getSessionTable()
	{
		return ht;
	}
		
	public static void setSessionTable(Hashtable temp)
	{
		ht =temp;
	}

}
