/*
 * Passes JAXR Concept operations to a new RsaImpl created in each call: batch registration, update
 * and deletion by key, and lookups by id or by name. Writes validate the text fields before
 * calling RsaImpl, report skipped or failed items as null or as code 2, and leave other results to
 * RsaImpl. Connection settings and credentials are forwarded as given, with no state held between
 * calls.
 */
package org.fenlara.serviceregistry.src.manageconcept;

import javax.xml.registry.JAXRException;
import javax.xml.registry.infomodel.Concept;

import org.fenlara.serviceregistry.dac.registryaccess.RsaImpl;

public class ManageConcept {


	public String[] registerConcept(String publishurl, String proxyhost, String proxyport, String username, String password, Concept[] cptinfo) {

		RsaImpl impl = new RsaImpl();
		String[] result = new String[cptinfo.length];
		for(int i = 0; i<cptinfo.length; i++) {
			try {
				// Registration checks only for a non-empty description; the name may be empty
				// here, whereas updateConcept requires it.
				if(cptinfo[i].getDescription().getValue() != null && !cptinfo[i].getDescription().getValue().equals("")) {

				result[i] = impl.saveConcepts(publishurl, proxyhost, proxyport, username, password, cptinfo[i]);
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

	public int deleteConcept(String publishurl, String proxyhost, String proxyport, String username, String password, String conceptkey) {

		int result = 1;
		RsaImpl impl = new RsaImpl();
		result = impl.deleteConcepts(publishurl,proxyhost,proxyport, username, password, conceptkey);

		return result;

	}

	public int updateConcept(String publishurl, String proxyhost, String proxyport, String username, String password, Concept cpt) {

		RsaImpl impl = new RsaImpl();
		int result = 1;
		try {
	        // For update, the key id, description and name must all be non-empty. Otherwise, or on
	        // a JAXRException, 2 is returned without contacting the registry for the update.
	        if ( cpt.getKey().getId() != null && !cpt.getKey().getId().equals("") && cpt.getDescription().getValue() != null && !cpt.getDescription().getValue().equals("") && cpt.getName().getValue() != null && !cpt.getName().getValue().equals("")) {
			result = impl.updateConcepts(publishurl, proxyhost, proxyport, username, password, cpt);
	                } else {
	                    result = 2;
	                }
	            } catch (JAXRException jaxre) {
	                result = 2;
	                jaxre.printStackTrace();

	            } 
		
		return result;

	}

	public Concept[] viewConcept(String inquiryurl, String proxyhost, String proxyport, String conceptid) {

		RsaImpl impl = new RsaImpl();
        Concept[] result = null;

		// conceptid is forwarded as given, with no empty check or fallback to a name search.
		result = impl.viewConcepts(inquiryurl,proxyhost,proxyport, conceptid);


		return result;

	}
	/**
	 * Looks up concepts by exact name match.
	 */
	public Concept[] viewConceptName(String inquiryurl, String proxyhost, String proxyport, String conceptname) {

		RsaImpl impl = new RsaImpl();
        Concept[] result = null;

		result = impl.viewConceptsByExactName(inquiryurl,proxyhost,proxyport, conceptname);


		return result;

	}
	/**
	 * Looks up concepts through RsaImpl's non-exact name search, unlike viewConceptName.
	 */
	public Concept[] viewConceptUrl(String inquiryurl, String proxyhost, String proxyport, String conceptname) {

		RsaImpl impl = new RsaImpl();
        Concept[] result = null;

		result = impl.viewConceptsByName(inquiryurl,proxyhost,proxyport, conceptname);


		return result;

	}

}
