/*
 * Handles JAXR Service objects through a new RsaImpl created in each call. Registration and update
 * attach the services to a business given by its id, and deletion needs only the service key.
 * Lookups prefer an id and otherwise search by name, either loosely or exactly. Input checks
 * happen here before any write, and what the registry returns is passed back as is.
 */
package org.fenlara.serviceregistry.src.manageservice;

import javax.xml.registry.JAXRException;
import javax.xml.registry.infomodel.Service;

import org.fenlara.serviceregistry.dac.registryaccess.RsaImpl;

public class ManageService {


	public String[] registerService(String publishurl, String proxyhost, String proxyport, String username, String password,String businessid, Service[] serviceinfo) {

		RsaImpl impl = new RsaImpl();
		String[] result = new String[serviceinfo.length];
		for(int i = 0; i<serviceinfo.length; i++) {
			try {
				// A service is sent only if both its description and its name values are non-null
				// and non-empty. Otherwise its slot in the result stays null.
				if(serviceinfo[i].getDescription().getValue() != null && !serviceinfo[i].getDescription().getValue().equals("") 
				   && serviceinfo[i].getName().getValue() != null && !serviceinfo[i].getName().getValue().equals("")) {
					// Every service in the batch is saved under the same businessid.
					result[i] = impl.saveServices(publishurl, proxyhost, proxyport, username, password,businessid, serviceinfo[i]);
				} else {
					result[i] = null;
				}
			} catch (JAXRException jaxre) {
				result[i] = null;
                jaxre.printStackTrace();
			} 
		}
		return result;

	}


	public int updateService(String publishurl, String proxyhost, String proxyport, String username, String password,String businessid, Service srv) {

		RsaImpl impl = new RsaImpl();
		int result = 1;
		try {
	        // The key id, description and name must all be non-empty. A failed check or a
	        // JAXRException gives 2; otherwise the code from updateServices is returned.
	        if ( srv.getKey().getId() != null && !srv.getKey().getId().equals("") && srv.getDescription().getValue() != null && !srv.getDescription().getValue().equals("") 
                && srv.getName().getValue() != null && !srv.getName().getValue().equals("")) {
			result = impl.updateServices(publishurl, proxyhost, proxyport, username, password, businessid, srv);
	                } else {
	                    result = 2;
	                }
	            } catch (JAXRException jaxre) {
	                result = 2;
	                jaxre.printStackTrace();

	            } 
		
		return result;

	}


	public int deleteService(String publishurl, String proxyhost, String proxyport, String username, String password, String servicekey) {

		int result = 1;
		RsaImpl impl = new RsaImpl();
		result = impl.deleteServices(publishurl,proxyhost,proxyport, username, password, servicekey);

		return result;

	}

	public Service[] viewService(String inquiryurl, String proxyhost, String proxyport, String servicename, String serviceid) {

		RsaImpl impl = new RsaImpl();
        Service[] result = null;
		// A non-empty serviceid takes precedence; a null or "" serviceid falls back to the name
		// search.
		if (serviceid != null && !serviceid.equals("")) {
            result = impl.viewServicesById(inquiryurl,proxyhost,proxyport, serviceid);
        } else {
            result = impl.viewServicesByName(inquiryurl,proxyhost,proxyport, servicename);
        }

		return result;

	}
	public Service[] viewServiceName(String inquiryurl, String proxyhost, String proxyport, String servicename, String serviceid) {

		RsaImpl impl = new RsaImpl();
        Service[] result = null;
        if (serviceid != null && !serviceid.equals("")) {
            result = impl.viewServicesById(inquiryurl,proxyhost,proxyport, serviceid);
        } else {
            // This differs from viewService only here, where the fallback uses exact-name
            // matching.
            result = impl.viewServicesByExactName(inquiryurl,proxyhost,proxyport, servicename);
        }

		return result;

	}
}
