/*
 * Wraps a JAXR provider for UDDI registries and stores per-session registry account lists. Each
 * public save, update, delete and view method delegates to a shared helper. The helper opens a
 * connection through connect and, for writes, authenticates through publisher; send then attaches
 * a service or binding to its owner's key, and succeeded checks the BulkResponse status. Most
 * failures are printed to standard output and reported as null or 1, but save and update pass
 * JAXRException to the caller. For sessions, each account's five fields are URL-encoded and joined
 * with SEPARATOR before ServiceSession stores them, and readSession reverses this.
 */
package org.fenlara.serviceregistry.dac.registryaccess;

import java.net.PasswordAuthentication;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import javax.xml.registry.BulkResponse;
import javax.xml.registry.BusinessLifeCycleManager;
import javax.xml.registry.BusinessQueryManager;
import javax.xml.registry.Connection;
import javax.xml.registry.ConnectionFactory;
import javax.xml.registry.FindQualifier;
import javax.xml.registry.JAXRException;
import javax.xml.registry.LifeCycleManager;
import javax.xml.registry.infomodel.ClassificationScheme;
import javax.xml.registry.infomodel.Concept;
import javax.xml.registry.infomodel.Key;
import javax.xml.registry.infomodel.Organization;
import javax.xml.registry.infomodel.RegistryObject;
import javax.xml.registry.infomodel.Service;
import javax.xml.registry.infomodel.ServiceBinding;

import org.fenlara.serviceregistry.uti.ServiceSession;
import org.fenlara.serviceregistry.uti.registryaccess.RegistryInquiryUrl;
import org.fenlara.serviceregistry.uti.registryaccess.RegistryPublishUrl;

/**
 * Data access to UDDI registries through JAXR. Every registry method opens its own connection
 * to the URL it is given (the inquiry URL for the view methods, the publish URL for the others);
 * an empty URL means the registry named in the "jssl" settings.
 */
public class RsaImpl {

    /**
     * Separates the five fields of an account in its session entry; each field is URL-encoded,
     * so it never holds this character.
     */
    private static final String SEPARATOR = "|";

    /**
     * Opens a new connection for the URL, or for the configured settings when it is empty, and
     * returns its life cycle manager; returns null after printing a JAXRException.
     */
    public BusinessLifeCycleManager getBusinessLifeCycleManager(String url, String proxyhost, String proxyport) {

        try {
            return connect(url, proxyhost, proxyport).getRegistryService().getBusinessLifeCycleManager();
        } catch (JAXRException jaxre) {
            System.out.println(jaxre);
            return null;
        }

    }

    /**
     * Same as getBusinessLifeCycleManager, but returns the query manager used for finds.
     */
    public BusinessQueryManager getBusinessQueryManager(String url, String proxyhost, String proxyport) {

        try {
            return connect(url, proxyhost, proxyport).getRegistryService().getBusinessQueryManager();
        } catch (JAXRException jaxre) {
            System.out.println(jaxre);
            return null;
        }

    }

    /**===========================================================
     *                   Sessions
     *==========================================================*/

    public String setDefaultPublishUrl(RegistryPublishUrl[] purl, String uname, String pword) {

        // Each account becomes one entry; for example, fields {"a b", null, null, "u", "p"} join
        // to "a+b|||u|p", because null becomes empty and URLEncoder writes spaces as "+".
        String[] accounts = new String[purl.length];
        for (int i = 0; i < purl.length; i++) {
            accounts[i] = join(new String[] {purl[i].getPublishurl(), purl[i].getProxyhost(), purl[i].getProxyport(),
                                             purl[i].getUsername(), purl[i].getPassword()});
        }
        // The accounts are stored under the kind "publish"; the returned value is the id that
        // getDefaultPublishUrl reads back.
        return ServiceSession.setValue(accounts, uname, pword, "publish");

    }

    public String setDefaultInquiryUrl(RegistryInquiryUrl[] qurl, String uname, String pword) {

        String[] accounts = new String[qurl.length];
        for (int i = 0; i < qurl.length; i++) {
            accounts[i] = join(new String[] {qurl[i].getInquiryurl(), qurl[i].getProxyhost(), qurl[i].getProxyport(),
                                             qurl[i].getUsername(), qurl[i].getPassword()});
        }
        // Stored under the kind "inquiry", which keeps these accounts apart from the publish list.
        return ServiceSession.setValue(accounts, uname, pword, "inquiry");

    }

    /**
     * Null for an unknown session id; accounts that the session thread has swept are left out.
     */
    public RegistryPublishUrl[] getDefaultPublishUrl(String sid) {

        // readSession has already removed swept accounts, so the result can be shorter than the
        // array originally stored.
        Vector accounts = readSession(sid);
        if (accounts == null) {
            return null;
        }
        RegistryPublishUrl[] result = new RegistryPublishUrl[accounts.size()];
        for (int i = 0; i < result.length; i++) {
            // Field positions follow the order join used in setDefaultPublishUrl (URL, proxy host,
            // proxy port, user name, password), so both must change together; a field stored as
            // null comes back as an empty string.
            String[] fields = (String[]) accounts.elementAt(i);
            result[i] = new RegistryPublishUrl();
            result[i].setPublishurl(fields[0]);
            result[i].setProxyhost(fields[1]);
            result[i].setProxyport(fields[2]);
            result[i].setUsername(fields[3]);
            result[i].setPassword(fields[4]);
        }
        return result;

    }

    public RegistryInquiryUrl[] getDefaultInquiryUrl(String sid) {

        Vector accounts = readSession(sid);
        if (accounts == null) {
            return null;
        }
        RegistryInquiryUrl[] result = new RegistryInquiryUrl[accounts.size()];
        for (int i = 0; i < result.length; i++) {
            // Same field order as setDefaultInquiryUrl stored.
            String[] fields = (String[]) accounts.elementAt(i);
            result[i] = new RegistryInquiryUrl();
            result[i].setInquiryurl(fields[0]);
            result[i].setProxyhost(fields[1]);
            result[i].setProxyport(fields[2]);
            result[i].setUsername(fields[3]);
            result[i].setPassword(fields[4]);
        }
        return result;

    }

    /**===========================================================
     *                   Organizations
     *==========================================================*/

    public String saveOrganizations(String url, String proxyhost, String proxyport, String username, String password, Organization org) throws JAXRException {
        // Organizations have no owner object, so ownerid is null and send attaches nothing.
        return save(url, proxyhost, proxyport, username, password, org, null);
    }

    public int updateOrganizations(String url, String proxyhost, String proxyport, String username, String password, Organization org) throws JAXRException {
        // Returns 0 when the registry accepted the resave and 1 otherwise.
        return update(url, proxyhost, proxyport, username, password, org, null);
    }

    public int deleteOrganisations(String url, String proxyhost, String proxyport, String username, String password, String key) {
        // The type tells the registry which kind of object the key names.
        return delete(url, proxyhost, proxyport, username, password, key, LifeCycleManager.ORGANIZATION);
    }

    public Organization[] viewOrganisationsById(String url, String proxyhost, String proxyport, String id) {
        // A null collection, meaning the key could not be resolved or the query failed, stays null
        // instead of becoming an empty array.
        Collection found = viewById(url, proxyhost, proxyport, id, LifeCycleManager.ORGANIZATION);
        return found == null ? null : (Organization[]) found.toArray(new Organization[found.size()]);
    }

    public Organization[] viewOrganisationsByName(String url, String proxyhost, String proxyport, String name) {
        // Partial match: the name is wrapped in wildcards inside viewByName.
        Collection found = viewByName(url, proxyhost, proxyport, name, false, LifeCycleManager.ORGANIZATION);
        return found == null ? null : (Organization[]) found.toArray(new Organization[found.size()]);
    }

    public Organization[] viewOrganisationsByExactName(String url, String proxyhost, String proxyport, String name) {
        // Exact match: the whole name must equal the text.
        Collection found = viewByName(url, proxyhost, proxyport, name, true, LifeCycleManager.ORGANIZATION);
        return found == null ? null : (Organization[]) found.toArray(new Organization[found.size()]);
    }

    /**===========================================================
     *                   Classification schemes
     *==========================================================*/

    public String saveClassifications(String url, String proxyhost, String proxyport, String username, String password, ClassificationScheme scheme) throws JAXRException {
        // Classification schemes, like organizations, have no owner, so ownerid is null.
        return save(url, proxyhost, proxyport, username, password, scheme, null);
    }

    public int updateClassifications(String url, String proxyhost, String proxyport, String username, String password, ClassificationScheme scheme) throws JAXRException {
        return update(url, proxyhost, proxyport, username, password, scheme, null);
    }

    public int deleteClassifications(String url, String proxyhost, String proxyport, String username, String password, String key) {
        return delete(url, proxyhost, proxyport, username, password, key, LifeCycleManager.CLASSIFICATION_SCHEME);
    }

    public ClassificationScheme[] viewClassifications(String url, String proxyhost, String proxyport, String id) {
        Collection found = viewById(url, proxyhost, proxyport, id, LifeCycleManager.CLASSIFICATION_SCHEME);
        return found == null ? null : (ClassificationScheme[]) found.toArray(new ClassificationScheme[found.size()]);
    }

    public ClassificationScheme[] viewClassificationsByName(String url, String proxyhost, String proxyport, String name) {
        Collection found = viewByName(url, proxyhost, proxyport, name, false, LifeCycleManager.CLASSIFICATION_SCHEME);
        return found == null ? null : (ClassificationScheme[]) found.toArray(new ClassificationScheme[found.size()]);
    }

    public ClassificationScheme[] viewClassificationsByExactName(String url, String proxyhost, String proxyport, String name) {
        Collection found = viewByName(url, proxyhost, proxyport, name, true, LifeCycleManager.CLASSIFICATION_SCHEME);
        return found == null ? null : (ClassificationScheme[]) found.toArray(new ClassificationScheme[found.size()]);
    }

    /**===========================================================
     *                   Concepts
     *==========================================================*/

    public String saveConcepts(String url, String proxyhost, String proxyport, String username, String password, Concept concept) throws JAXRException {
        // Concepts are saved with no owner as well.
        return save(url, proxyhost, proxyport, username, password, concept, null);
    }

    public int updateConcepts(String url, String proxyhost, String proxyport, String username, String password, Concept concept) throws JAXRException {
        return update(url, proxyhost, proxyport, username, password, concept, null);
    }

    public int deleteConcepts(String url, String proxyhost, String proxyport, String username, String password, String key) {
        return delete(url, proxyhost, proxyport, username, password, key, LifeCycleManager.CONCEPT);
    }

    public Concept[] viewConcepts(String url, String proxyhost, String proxyport, String id) {
        Collection found = viewById(url, proxyhost, proxyport, id, LifeCycleManager.CONCEPT);
        return found == null ? null : (Concept[]) found.toArray(new Concept[found.size()]);
    }

    public Concept[] viewConceptsByName(String url, String proxyhost, String proxyport, String name) {
        Collection found = viewByName(url, proxyhost, proxyport, name, false, LifeCycleManager.CONCEPT);
        return found == null ? null : (Concept[]) found.toArray(new Concept[found.size()]);
    }

    public Concept[] viewConceptsByExactName(String url, String proxyhost, String proxyport, String name) {
        Collection found = viewByName(url, proxyhost, proxyport, name, true, LifeCycleManager.CONCEPT);
        return found == null ? null : (Concept[]) found.toArray(new Concept[found.size()]);
    }

    /**===========================================================
     *                   Services
     *==========================================================*/

    /**
     * The service is saved under the organization whose key is businessid.
     */
    public String saveServices(String url, String proxyhost, String proxyport, String username, String password, String businessid, Service service) throws JAXRException {
        // businessid becomes ownerid, which send turns into the service's providing organization.
        return save(url, proxyhost, proxyport, username, password, service, businessid);
    }

    public int updateServices(String url, String proxyhost, String proxyport, String username, String password, String businessid, Service service) throws JAXRException {
        return update(url, proxyhost, proxyport, username, password, service, businessid);
    }

    public int deleteServices(String url, String proxyhost, String proxyport, String username, String password, String key) {
        return delete(url, proxyhost, proxyport, username, password, key, LifeCycleManager.SERVICE);
    }

    public Service[] viewServicesById(String url, String proxyhost, String proxyport, String id) {
        Collection found = viewById(url, proxyhost, proxyport, id, LifeCycleManager.SERVICE);
        return found == null ? null : (Service[]) found.toArray(new Service[found.size()]);
    }

    public Service[] viewServicesByName(String url, String proxyhost, String proxyport, String name) {
        Collection found = viewByName(url, proxyhost, proxyport, name, false, LifeCycleManager.SERVICE);
        return found == null ? null : (Service[]) found.toArray(new Service[found.size()]);
    }

    public Service[] viewServicesByExactName(String url, String proxyhost, String proxyport, String name) {
        Collection found = viewByName(url, proxyhost, proxyport, name, true, LifeCycleManager.SERVICE);
        return found == null ? null : (Service[]) found.toArray(new Service[found.size()]);
    }

    /**===========================================================
     *                   Service bindings
     *==========================================================*/

    /**
     * The binding is saved under the service whose key is serviceid.
     */
    public String saveServiceBindings(String url, String proxyhost, String proxyport, String username, String password, String serviceid, ServiceBinding binding) throws JAXRException {
        // serviceid becomes ownerid, which send uses to attach the binding to its service.
        return save(url, proxyhost, proxyport, username, password, binding, serviceid);
    }

    public int updateServiceBindings(String url, String proxyhost, String proxyport, String username, String password, String serviceid, ServiceBinding binding) throws JAXRException {
        return update(url, proxyhost, proxyport, username, password, binding, serviceid);
    }

    public int deleteServiceBindings(String url, String proxyhost, String proxyport, String username, String password, String key) {
        return delete(url, proxyhost, proxyport, username, password, key, LifeCycleManager.SERVICE_BINDING);
    }

    public ServiceBinding[] viewServiceBindingsById(String url, String proxyhost, String proxyport, String id) {
        // A binding is looked up directly by its own key, unlike the by-name search below.
        Collection found = viewById(url, proxyhost, proxyport, id, LifeCycleManager.SERVICE_BINDING);
        return found == null ? null : (ServiceBinding[]) found.toArray(new ServiceBinding[found.size()]);
    }

    /**
     * UDDI bindings have no names: these are the bindings of the services whose name contains
     * the text.
     */
    public ServiceBinding[] viewServiceBindingsByName(String url, String proxyhost, String proxyport, String name) {
        // The services are found by partial name; the same null rule applies when that search
        // fails.
        Collection services = viewByName(url, proxyhost, proxyport, name, false, LifeCycleManager.SERVICE);
        if (services == null) {
            return null;
        }
        ArrayList found = new ArrayList();
        try {
            for (Iterator it = services.iterator(); it.hasNext();) {
                // Bindings from every matching service are gathered into one list, in service
                // order.
                found.addAll(((Service) it.next()).getServiceBindings());
            }
        } catch (JAXRException jaxre) {
            System.out.println(jaxre);
            // A failure while reading any service's bindings discards the bindings already
            // gathered.
            return null;
        }
        return (ServiceBinding[]) found.toArray(new ServiceBinding[found.size()]);
    }

    /**===========================================================
     *                   Registry access
     *==========================================================*/

    /**
     * A connection whose query and life cycle managers both use url, or, when url is empty,
     * the INQUIRY_URL and PUBLISH_URL settings.
     */
    private Connection connect(String url, String proxyhost, String proxyport) throws JAXRException {

        // The bundle is loaded on every call, even when url is given; a missing bundle throws an
        // unchecked MissingResourceException, which only the helpers that catch Exception turn
        // into null or 1.
        ResourceBundle settings = ResourceBundle.getBundle("jssl");
        // Null and empty are treated alike; only then are the settings keys read, because the
        // conditional evaluates just one branch.
        boolean given = url != null && !url.equals("");
        Properties props = new Properties();
        // A given url serves both queries and publishing; only the settings supply separate
        // inquiry and publish addresses.
        props.setProperty("javax.xml.registry.queryManagerURL", given ? url : settings.getString("INQUIRY_URL"));
        props.setProperty("javax.xml.registry.lifeCycleManagerURL", given ? url : settings.getString("PUBLISH_URL"));
        // The provider copies the proxy into the JVM-wide settings, so it is set only when given.
        if (proxyhost != null && !proxyhost.equals("")) {
            props.setProperty("com.sun.xml.registry.http.proxyHost", proxyhost);
        }
        if (proxyport != null && !proxyport.equals("")) {
            props.setProperty("com.sun.xml.registry.http.proxyPort", proxyport);
        }
        // A fresh factory and property set are used per connection, so one call's proxy settings
        // do not carry into the next call's properties.
        ConnectionFactory factory = ConnectionFactory.newInstance();
        factory.setProperties(props);
        return factory.createConnection();

    }

    private BusinessLifeCycleManager publisher(Connection con, String username, String password) throws JAXRException {

        // Credentials must be set before the life cycle manager is fetched, so that its save and
        // delete calls are authenticated; password must not be null, because it is converted to a
        // char array.
        Set credentials = new HashSet();
        credentials.add(new PasswordAuthentication(username, password.toCharArray()));
        con.setCredentials(credentials);
        return con.getRegistryService().getBusinessLifeCycleManager();

    }

    /**
     * Sends the one object to the registry; a service goes under the organization whose key is
     * ownerid, a binding under the service whose key is ownerid.
     */
    private BulkResponse send(String url, String proxyhost, String proxyport, String username, String password, RegistryObject obj, String ownerid) throws JAXRException {

        // Each send uses its own connection, and the finally block closes it even when saving
        // throws.
        Connection con = connect(url, proxyhost, proxyport);
        try {
            BusinessLifeCycleManager blcm = publisher(con, username, password);
            if (obj instanceof Service) {
                // An unnamed organization whose key is ownerid names the business the service
                // belongs to; the registry links the service by that key.
                Organization org = blcm.createOrganization("");
                org.setKey(blcm.createKey(ownerid));
                ((Service) obj).setProvidingOrganization(org);
            } else if (obj instanceof ServiceBinding) {
                // An unnamed service keyed by ownerid receives the binding; adding the binding to
                // it records which service owns the binding.
                Service srv = blcm.createService("");
                srv.setKey(blcm.createKey(ownerid));
                srv.addServiceBinding((ServiceBinding) obj);
            }
            // Organizations, schemes and concepts reach this line unchanged, with no owner set.
            return blcm.saveObjects(Collections.singleton(obj));
        } finally {
            con.close();
        }

    }

    /**
     * Returns the key the registry gave the object, or null when it refused it.
     */
    private String save(String url, String proxyhost, String proxyport, String username, String password, RegistryObject obj, String ownerid) throws JAXRException {

        BulkResponse response = send(url, proxyhost, proxyport, username, password, obj, ownerid);
        // A successful response that returns no key is treated the same as a refusal.
        if (!succeeded(response) || response.getCollection().isEmpty()) {
            return null;
        }
        // Only the first key is read, because exactly one object was sent.
        return ((Key) response.getCollection().iterator().next()).getId();

    }

    /**
     * Saves the object again under its own key: 0 when the registry accepted it, 1 when not.
     */
    private int update(String url, String proxyhost, String proxyport, String username, String password, RegistryObject obj, String ownerid) throws JAXRException {
        // JAXRException from connecting or saving propagates; only a non-success status becomes 1.
        return succeeded(send(url, proxyhost, proxyport, username, password, obj, ownerid)) ? 0 : 1;
    }

    /**
     * 0 when the registry deleted the object, 1 when it did not; throws nothing.
     */
    private int delete(String url, String proxyhost, String proxyport, String username, String password, String key, String type) {

        try {
            // Every exception, including a failure to connect or to load the settings, is caught
            // below and reported as 1.
            Connection con = connect(url, proxyhost, proxyport);
            try {
                BusinessLifeCycleManager blcm = publisher(con, username, password);
                // The key string is wrapped in a Key, and the type selects which kind of object
                // the registry deletes.
                return succeeded(blcm.deleteObjects(Collections.singleton(blcm.createKey(key)), type)) ? 0 : 1;
            } finally {
                con.close();
            }
        } catch (Exception e) {
            System.out.println(e);
            return 1;
        }

    }

    /**
     * The one object with that key, or null when the registry cannot resolve it.
     */
    private Collection viewById(String url, String proxyhost, String proxyport, String id, String type) {

        try {
            // A separate query connection is opened for each lookup.
            BusinessQueryManager bqm = connect(url, proxyhost, proxyport).getRegistryService().getBusinessQueryManager();
            RegistryObject obj = bqm.getRegistryObject(id, type);
            // The single object is wrapped in a one-element collection, so the typed view methods
            // can convert it with toArray.
            return obj == null ? null : Collections.singleton(obj);
        } catch (Exception e) {
            System.out.println(e);
            return null;
        }

    }

    /**
     * The objects whose name contains the text, or whose whole name is the text when exact;
     * null when the registry could not be asked.
     */
    private Collection viewByName(String url, String proxyhost, String proxyport, String name, boolean exact, String type) {

        try {
            BusinessQueryManager bqm = connect(url, proxyhost, proxyport).getRegistryService().getBusinessQueryManager();
            // A null qualifier collection leaves name matching to the provider's default.
            Collection qualifiers = exact ? Collections.singleton(FindQualifier.EXACT_NAME_MATCH) : null;
            // A non-exact search wraps the text in "%" wildcards; for example, "Poetry" becomes
            // "%Poetry%", which matches "Example Poetry".
            Collection names = Collections.singleton(exact ? name : "%" + name + "%");
            BulkResponse response = null;
            if (type.equals(LifeCycleManager.ORGANIZATION)) {
                response = bqm.findOrganizations(qualifiers, names, null, null, null, null);
            } else if (type.equals(LifeCycleManager.CLASSIFICATION_SCHEME)) {
                response = bqm.findClassificationSchemes(qualifiers, names, null, null);
            } else if (type.equals(LifeCycleManager.CONCEPT)) {
                response = bqm.findConcepts(qualifiers, names, null, null, null);
            } else {
                // Every type not tested above, including SERVICE, searches services; the null
                // first argument searches services of any organization.
                response = bqm.findServices(null, qualifiers, names, null, null);
            }
            // A non-success status gives null, while a successful search with no match gives the
            // response's collection.
            return succeeded(response) ? response.getCollection() : null;
        } catch (Exception e) {
            System.out.println(e);
            return null;
        }

    }

    private boolean succeeded(BulkResponse response) throws JAXRException {

        // The exceptions list can be null on a failed response, so it is checked before it is
        // printed.
        if (response.getStatus() != BulkResponse.STATUS_SUCCESS) {
            if (response.getExceptions() != null) {
                for (Iterator it = response.getExceptions().iterator(); it.hasNext();) {
                    System.out.println(it.next());
                }
            }
            return false;
        }
        return true;

    }

    /**===========================================================
     *                   Session entries
     *==========================================================*/

    private String join(String[] fields) {

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < fields.length; i++) {
            if (i > 0) {
                sb.append(SEPARATOR);
            }
            // URL-encoding turns any "|" inside a field into "%7C", so the only literal separators
            // are the ones appended here.
            sb.append(URLEncoder.encode(fields[i] == null ? "" : fields[i], StandardCharsets.UTF_8));
        }
        return sb.toString();

    }

    /**
     * The fields of each account still in the session, in the order they were stored; null for
     * an unknown session id.
     */
    private Vector readSession(String sid) {

        String[] values = null;
        try {
            // Any failure to read the session, such as an unknown id, yields null.
            values = ServiceSession.getValue(sid);
        } catch (Exception e) {
            return null;
        }
        Vector accounts = new Vector();
        for (int i = 0; i < values.length; i++) {
            // A null slot is an account the session thread swept, and it is skipped.
            if (values[i] == null) {
                continue;
            }
            // Each value ends in "{}" and the time it was last read.
            String[] fields = values[i].substring(0, values[i].lastIndexOf("{}")).split("\\" + SEPARATOR, -1);
            for (int j = 0; j < fields.length; j++) {
                // Decoding reverses join, turning "+" back into a space and "%7C" back into "|".
                fields[j] = URLDecoder.decode(fields[j], StandardCharsets.UTF_8);
            }
            accounts.add(fields);
        }
        return accounts;

    }
}
