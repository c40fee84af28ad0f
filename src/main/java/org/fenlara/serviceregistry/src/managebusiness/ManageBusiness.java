/*
 * Forwards business requests, carried as JAXR Organization objects, to a new RsaImpl created in
 * each call. Registration and update first check that the required text fields are non-empty,
 * deletion passes the key straight through, and the lookups choose between an id search and a name
 * search. The registry URL, proxy host and port, and the credentials for writes are handed on
 * unchanged, so no state is shared between calls. Registration reports a result for each item,
 * while update and delete return a single int code.
 */
package org.fenlara.serviceregistry.src.managebusiness;

import javax.xml.registry.infomodel.Organization;

import org.fenlara.serviceregistry.dac.registryaccess.RsaImpl;

public class ManageBusiness {


    public String[] registerBusiness(String publishurl, String proxyhost, String proxyport, String username, String password, Organization[] orgs) {

        RsaImpl impl = new RsaImpl();
        String[] result = new String[orgs.length];
        for(int i = 0;i < orgs.length;i++) {
            try {
                // Both the description and the name values must be non-null and non-empty before
                // saving, and because && short-circuits, the name is not read once the description
                // check fails. For three organizations where the second has an empty name, the
                // result is [save result, null, save result], so indexes match the input array.
                if ( orgs[i].getDescription().getValue() != null && !orgs[i].getDescription().getValue().equals("") && orgs[i].getName().getValue() != null && !orgs[i].getName().getValue().equals("")) {
                    result[i] = impl.saveOrganizations(publishurl,proxyhost,proxyport, username, password, orgs[i]);

                } else {
                    result[i] = null;
                }
            } catch (Exception jaxre) {
                result[i] = null;
                jaxre.printStackTrace();

            } 
        }
        return result;

    }

    public int deleteBusiness(String publishurl, String proxyhost, String proxyport, String username, String password, String businesskey) {

        int result = 1;
        RsaImpl impl = new RsaImpl();
        result = impl.deleteOrganisations(publishurl,proxyhost,proxyport, username, password, businesskey);

        return result;

    }


    public int updateBusiness(String publishurl, String proxyhost, String proxyport, String username, String password, Organization org) {
        RsaImpl impl = new RsaImpl();
        int result = 1;
        try {
            // Update also needs a non-empty key id. A missing field or any exception gives 2;
            // otherwise the int from updateOrganizations is returned.
            if ( org.getKey().getId() != null && !org.getKey().getId().equals("") && org.getDescription().getValue() != null && !org.getDescription().getValue().equals("") && org.getName().getValue() != null && !org.getName().getValue().equals("")) {
                result = impl.updateOrganizations(publishurl,proxyhost,proxyport, username, password, org);
            } else {
                result = 2;
            }
        } catch (Exception jaxre) {
            result = 2;
            jaxre.printStackTrace();

        } 

        return result;

    }

    public Organization[] viewBusiness(String inquiryurl, String proxyhost, String proxyport, String businessname, String businessid) {

        RsaImpl impl = new RsaImpl();
        Organization[] result = null;
        // A non-empty businessid wins over businessname. When businessid is null or "", the name
        // search runs even if businessname is itself null or empty.
        if (businessid != null && !businessid.equals("")) {
            result = impl.viewOrganisationsById(inquiryurl,proxyhost,proxyport, businessid);
        } else {
            result = impl.viewOrganisationsByName(inquiryurl,proxyhost,proxyport, businessname);
        }

        return result;

    }

    public Organization[] viewBusinessName(String inquiryurl, String proxyhost, String proxyport, String businessname, String businessid) {

        RsaImpl impl = new RsaImpl();
        Organization[] result = null;
        if (businessid != null && !businessid.equals("")) {
            result = impl.viewOrganisationsById(inquiryurl,proxyhost,proxyport, businessid);
        } else {
            // This differs from viewBusiness only in this fallback, which uses exact-name
            // matching.
            result = impl.viewOrganisationsByExactName(inquiryurl,proxyhost,proxyport, businessname);
        }

        return result;

    }
}
