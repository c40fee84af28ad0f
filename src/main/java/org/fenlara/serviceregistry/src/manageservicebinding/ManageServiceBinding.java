/*
 * Routes JAXR ServiceBinding operations to a new RsaImpl created in each call. Registration and
 * update tie bindings to a parent service id, deletion uses the binding key, and viewing chooses
 * between an id lookup and a name lookup. Validation here looks only at the description (plus the
 * key id on update), and all connection data is forwarded unchanged.
 */
package org.fenlara.serviceregistry.src.manageservicebinding;

import javax.xml.registry.JAXRException;
import javax.xml.registry.infomodel.ServiceBinding;

import org.fenlara.serviceregistry.dac.registryaccess.RsaImpl;

public class ManageServiceBinding {


    public String[] registerServiceBinding(String publishurl, String proxyhost, String proxyport, String username, String password, String serviceid, ServiceBinding[] srvbdginfo) {

        RsaImpl impl = new RsaImpl();
        String[] result = new String[srvbdginfo.length];
        for(int i = 0; i<srvbdginfo.length; i++) {
            try {
                // Only a non-empty description is required here; binding names are not checked. A
                // binding that fails the check leaves null in its slot.
                if ( srvbdginfo[i].getDescription().getValue() != null && !srvbdginfo[i].getDescription().getValue().equals("")) {
                    // All bindings in the array are saved under the same serviceid.
                    result[i] = impl.saveServiceBindings(publishurl, proxyhost, proxyport, username, password, serviceid, srvbdginfo[i]);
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

    public int deleteServiceBinding(String publishurl, String proxyhost, String proxyport, String username, String password, String srvbdgkey) {

        int result = 1;
        RsaImpl impl = new RsaImpl();
        result = impl.deleteServiceBindings(publishurl,proxyhost,proxyport, username, password, srvbdgkey);

        return result;

    }

    public int updateServiceBinding(String publishurl, String proxyhost, String proxyport, String username, String password, String serviceid, ServiceBinding srvbdg) {
        RsaImpl impl = new RsaImpl();
        int result = 1;
        try {
            // Update requires a non-empty key id and description but no name. A failed check or a
            // JAXRException returns 2.
            if ( srvbdg.getKey().getId() != null && !srvbdg.getKey().getId().equals("") && srvbdg.getDescription().getValue() != null && !srvbdg.getDescription().getValue().equals("")) {
                result = impl.updateServiceBindings(publishurl,proxyhost,proxyport, username, password, serviceid, srvbdg);
            } else {
                result = 2;
            }
        } catch (JAXRException jaxre) {
            result = 2;
            jaxre.printStackTrace();

        } 
        return result;

    }

    public ServiceBinding[] viewServiceBinding(String inquiryurl, String proxyhost, String proxyport, String srvbdgname, String srvbdgid) {

        RsaImpl impl = new RsaImpl();
        ServiceBinding[] result = null;
        // A non-empty srvbdgid takes precedence over srvbdgname; otherwise the name search runs.
        if (srvbdgid != null && !srvbdgid.equals("")) {
            result = impl.viewServiceBindingsById(inquiryurl,proxyhost,proxyport, srvbdgid);
        } else {
            result = impl.viewServiceBindingsByName(inquiryurl,proxyhost,proxyport, srvbdgname);
        }

        return result;

    }
}
