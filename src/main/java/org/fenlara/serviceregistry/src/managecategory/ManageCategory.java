/*
 * Wraps JAXR ClassificationScheme (category) operations around a new RsaImpl created in each call.
 * Register and update check the required fields before writing, and delete forwards the key. The
 * three lookups search by id, by exact name, or through RsaImpl's other name search. Connection
 * details and credentials pass through unchanged, and nothing is kept between calls.
 */
package org.fenlara.serviceregistry.src.managecategory;

import javax.xml.registry.JAXRException;
import javax.xml.registry.infomodel.ClassificationScheme;

import org.fenlara.serviceregistry.dac.registryaccess.RsaImpl;

public class ManageCategory {


	public String[] registerCategory(String publishurl, String proxyhost, String proxyport, String username, String password, ClassificationScheme[] category) {

		RsaImpl impl = new RsaImpl();
		String[] result = new String[category.length];
		for(int i = 0; i<category.length; i++) {
			try {
				// A category is saved only when its description and name values are both non-null
				// and non-empty. Otherwise its slot stays null, so the returned array lines up
				// index by index with the input.
				if(category[i].getDescription().getValue() != null && !category[i].getDescription().getValue().equals("") 
				   && category[i].getName().getValue() != null && !category[i].getName().getValue().equals("")) {
				result[i] = impl.saveClassifications(publishurl, proxyhost, proxyport, username, password, category[i]);

				} else {
					result[i] = null;
				}
			}catch (JAXRException jaxre) {
				result[i] = null;
                jaxre.printStackTrace();

			} 
		}
		return result;

	}


	public int deleteCategory(String publishurl, String proxyhost, String proxyport, String username, String password, String categorykey) {

		int result = 1;
		RsaImpl impl = new RsaImpl();
		result = impl.deleteClassifications(publishurl,proxyhost,proxyport, username, password, categorykey);

		return result;

	}


	public int updateCategory(String publishurl, String proxyhost, String proxyport, String username, String password, ClassificationScheme category) {

		RsaImpl impl = new RsaImpl();
		int result = 1;
		try {
	        // The key id, description and name must all be non-empty. Otherwise, or on a
	        // JAXRException, 2 is returned instead of the code from updateClassifications.
	        if ( category.getKey().getId() != null && !category.getKey().getId().equals("") && category.getDescription().getValue() != null && !category.getDescription().getValue().equals("") && category.getName().getValue() != null && !category.getName().getValue().equals("")) {
			result = impl.updateClassifications(publishurl, proxyhost, proxyport, username, password, category);
	                } else {
	                    result = 2;
	                }
	            } catch (JAXRException jaxre) {
	                result = 2;
	                jaxre.printStackTrace();

	            } 

		return result;

	}

	public ClassificationScheme[] viewCategory(String inquiryurl, String proxyhost, String proxyport, String categoryid) {

		RsaImpl impl = new RsaImpl();
        ClassificationScheme[] result = null;

		// categoryid goes straight to viewClassifications with no null or empty check and no
		// fallback to a name search.
		result = impl.viewClassifications(inquiryurl,proxyhost,proxyport, categoryid);


		return result;

	}
        public ClassificationScheme[] viewCategoryName(String inquiryurl, String proxyhost, String proxyport, String categoryname) {

		RsaImpl impl = new RsaImpl();
        ClassificationScheme[] result = null;

		result = impl.viewClassificationsByExactName(inquiryurl,proxyhost,proxyport, categoryname);


		return result;

	}
        public ClassificationScheme[] viewCategoryUrl(String inquiryurl, String proxyhost, String proxyport, String categoryname) {

		RsaImpl impl = new RsaImpl();
        ClassificationScheme[] result = null;

		// This searches through viewClassificationsByName, whereas viewCategoryName uses exact
		// matching on the same kind of argument.
		result = impl.viewClassificationsByName(inquiryurl,proxyhost,proxyport, categoryname);


		return result;

	}
}
