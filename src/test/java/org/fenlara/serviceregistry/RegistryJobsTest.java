/*
 * Runs one life cycle for each kind of registry object against the registry that RegistryFixture
 * starts: register, view by key and by name, change the descriptions, update, check, delete and
 * check again. The steps must run in this order, because each one feeds the next: the keys that
 * register returns drive the views, updates and deletes, and the objects a view by key returns are
 * the ones described and sent back. Each result array has one element per account, in account
 * order, so two accounts give two keys and two status codes, where 0 means done.
 */
package org.fenlara.serviceregistry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Collections;

import javax.xml.registry.BulkResponse;
import javax.xml.registry.infomodel.ClassificationScheme;
import javax.xml.registry.infomodel.Concept;
import javax.xml.registry.infomodel.Organization;
import javax.xml.registry.infomodel.RegistryObject;
import javax.xml.registry.infomodel.Service;
import javax.xml.registry.infomodel.ServiceBinding;

import org.fenlara.serviceregistry.src.manageservicebinding.ManageServiceBinding;
import org.fenlara.serviceregistry.uti.registryaccess.RegistryPublishUrl;
import org.junit.Test;

/**
 * Each kind of registry object through ServiceRegistry: register, view by key and by name,
 * update and delete, in the session forms (two accounts) and the ...ByUrl forms.
 */
public class RegistryJobsTest extends RegistryFixture {

    /**
     * Reads the name (names true) or else the description of each object as a plain string. A null
     * element, meaning an object the view did not find, stays null, so an expected array can hold
     * nulls in the same places.
     */
    private static String[] texts(RegistryObject[] found, boolean names) throws Exception {
        String[] result = new String[found.length];
        for (int i = 0; i < found.length; i++) {
            if (found[i] != null) {
                result[i] = (names ? found[i].getName() : found[i].getDescription()).getValue();
            }
        }
        return result;
    }

    /**
     * Appends the index to the text, so index 0 gets "maps0" and index 1 gets "maps1". Reading
     * them back in that order after the update shows that each account's update reached its own
     * key.
     */
    private static void describe(RegistryObject[] objs, String text) throws Exception {
        for (int i = 0; i < objs.length; i++) {
            objs[i].setDescription(factory.createInternationalString(text + i));
        }
    }

    /**
     * Every organization gets a description, because RulesTest expects an organization without one
     * to come back with null keys, unregistered.
     */
    private static Organization organization(String name) throws Exception {
        Organization org = factory.createOrganization(name);
        org.setDescription(factory.createInternationalString("owner"));
        return org;
    }

    @Test
    public void business() throws Exception {
        String psid = publishSession();
        // One organization and two accounts: it is registered once through each account, so two
        // keys come back.
        String[] keys = ServiceRegistry.registerBusiness(psid, new Organization[] {organization("Acme Books Ltd")});
        assertEquals(2, keys.length);
        // INQUIRY_URLS names one registry (the URL, then two empty entries), and the view returns
        // one object per key, in key order.
        Organization[] found = ServiceRegistry.viewBusinessesByKey(INQUIRY_URLS, keys);
        assertArrayEquals(new String[] {"Acme Books Ltd", "Acme Books Ltd"}, texts(found, true));
        // The session holds two accounts at the same inquiry URL and asks through each, so the two
        // matching businesses are counted twice: 2 × 2 = 4. The ...ByUrl form asks once and gets
        // 2.
        assertEquals(4, ServiceRegistry.viewBusiness(inquirySession(), "Books").length);
        assertEquals(2, ServiceRegistry.viewBusinessByUrl(INQUIRY_URLS, "Books").length);
        // ByName needs the whole name: the full name finds both businesses, while "Books", which
        // the view above matched, gives an array holding one null element.
        assertEquals(2, ServiceRegistry.viewBusinessByName(INQUIRY_URLS, "Acme Books Ltd").length);
        assertArrayEquals(new Organization[1], ServiceRegistry.viewBusinessByName(INQUIRY_URLS, "Books"));
        describe(found, "maps");
        // The result is 0 for each account, and the descriptions are then read back by key rather
        // than from found, so the check sees what the registry stored.
        assertArrayEquals(new int[] {0, 0}, ServiceRegistry.updateBusiness(psid, found));
        assertArrayEquals(new String[] {"maps0", "maps1"}, texts(ServiceRegistry.viewBusinessesByKey(INQUIRY_URLS, keys), false));
        assertArrayEquals(new int[] {0, 0}, ServiceRegistry.deleteBusiness(psid, keys));
        // After the delete, both keys view as null elements.
        assertArrayEquals(new Organization[2], ServiceRegistry.viewBusinessesByKey(INQUIRY_URLS, keys));

        // The ...ByUrl forms take the accounts directly: PUBLISH_URLS holds three entries per
        // account, the URL first, matched by position with USERS and PASSWORDS.
        keys = ServiceRegistry.registerBusinessByUrl(PUBLISH_URLS, USERS, PASSWORDS, new Organization[] {organization("Acme Books Ltd")});
        found = ServiceRegistry.viewBusinessesByKey(INQUIRY_URLS, keys);
        describe(found, "globes");
        assertArrayEquals(new int[] {0, 0}, ServiceRegistry.updateBusinessByUrl(PUBLISH_URLS, USERS, PASSWORDS, found));
        assertArrayEquals(new String[] {"globes0", "globes1"}, texts(ServiceRegistry.viewBusinessesByKey(INQUIRY_URLS, keys), false));
        assertArrayEquals(new int[] {0, 0}, ServiceRegistry.deleteBusinessByUrl(PUBLISH_URLS, USERS, PASSWORDS, keys));
        assertArrayEquals(new Organization[2], ServiceRegistry.viewBusinessesByKey(INQUIRY_URLS, keys));
    }

    @Test
    public void category() throws Exception {
        String psid = publishSession();
        // createClassificationScheme takes a name and a description, so the scheme needs no
        // separate description call.
        ClassificationScheme scheme = factory.createClassificationScheme("Acme Genre Scheme", "genres");
        String[] keys = ServiceRegistry.registerCategory(psid, new ClassificationScheme[] {scheme});
        ClassificationScheme[] found = ServiceRegistry.viewCategoriesByKey(INQUIRY_URLS, keys);
        assertArrayEquals(new String[] {"Acme Genre Scheme", "Acme Genre Scheme"}, texts(found, true));
        assertEquals(4, ServiceRegistry.viewCategory(inquirySession(), "Genre").length);
        assertEquals(2, ServiceRegistry.viewCategoryByUrl(INQUIRY_URLS, "Genre").length);
        assertEquals(2, ServiceRegistry.viewCategoryByName(INQUIRY_URLS, "Acme Genre Scheme").length);
        assertArrayEquals(new ClassificationScheme[1], ServiceRegistry.viewCategoryByName(INQUIRY_URLS, "Genre"));
        describe(found, "kinds");
        assertArrayEquals(new int[] {0, 0}, ServiceRegistry.updateCategory(psid, found));
        assertArrayEquals(new String[] {"kinds0", "kinds1"}, texts(ServiceRegistry.viewCategoriesByKey(INQUIRY_URLS, keys), false));
        assertArrayEquals(new int[] {0, 0}, ServiceRegistry.deleteCategory(psid, keys));
        assertArrayEquals(new ClassificationScheme[2], ServiceRegistry.viewCategoriesByKey(INQUIRY_URLS, keys));

        keys = ServiceRegistry.registerCategoryByUrl(PUBLISH_URLS, USERS, PASSWORDS, new ClassificationScheme[] {scheme});
        found = ServiceRegistry.viewCategoriesByKey(INQUIRY_URLS, keys);
        describe(found, "sorts");
        assertArrayEquals(new int[] {0, 0}, ServiceRegistry.updateCategoryByUrl(PUBLISH_URLS, USERS, PASSWORDS, found));
        assertArrayEquals(new String[] {"sorts0", "sorts1"}, texts(ServiceRegistry.viewCategoriesByKey(INQUIRY_URLS, keys), false));
        assertArrayEquals(new int[] {0, 0}, ServiceRegistry.deleteCategoryByUrl(PUBLISH_URLS, USERS, PASSWORDS, keys));
        assertArrayEquals(new ClassificationScheme[2], ServiceRegistry.viewCategoriesByKey(INQUIRY_URLS, keys));
    }

    @Test
    public void concept() throws Exception {
        String psid = publishSession();
        // The concept is created with no parent (null), a name and a value, then given a
        // description like the other objects.
        Concept concept = factory.createConcept(null, "Acme Poetry Concept", "poetry");
        concept.setDescription(factory.createInternationalString("verse"));
        String[] keys = ServiceRegistry.registerConcept(psid, new Concept[] {concept});
        Concept[] found = ServiceRegistry.viewConceptsByKey(INQUIRY_URLS, keys);
        assertArrayEquals(new String[] {"Acme Poetry Concept", "Acme Poetry Concept"}, texts(found, true));
        assertEquals(4, ServiceRegistry.viewConcept(inquirySession(), "Poetry").length);
        assertEquals(2, ServiceRegistry.viewConceptByUrl(INQUIRY_URLS, "Poetry").length);
        assertEquals(2, ServiceRegistry.viewConceptByName(INQUIRY_URLS, "Acme Poetry Concept").length);
        assertArrayEquals(new Concept[1], ServiceRegistry.viewConceptByName(INQUIRY_URLS, "Poetry"));
        describe(found, "rhyme");
        assertArrayEquals(new int[] {0, 0}, ServiceRegistry.updateConcept(psid, found));
        assertArrayEquals(new String[] {"rhyme0", "rhyme1"}, texts(ServiceRegistry.viewConceptsByKey(INQUIRY_URLS, keys), false));
        assertArrayEquals(new int[] {0, 0}, ServiceRegistry.deleteConcept(psid, keys));
        assertArrayEquals(new Concept[2], ServiceRegistry.viewConceptsByKey(INQUIRY_URLS, keys));

        keys = ServiceRegistry.registerConceptByUrl(PUBLISH_URLS, USERS, PASSWORDS, new Concept[] {concept});
        found = ServiceRegistry.viewConceptsByKey(INQUIRY_URLS, keys);
        describe(found, "metre");
        assertArrayEquals(new int[] {0, 0}, ServiceRegistry.updateConceptByUrl(PUBLISH_URLS, USERS, PASSWORDS, found));
        assertArrayEquals(new String[] {"metre0", "metre1"}, texts(ServiceRegistry.viewConceptsByKey(INQUIRY_URLS, keys), false));
        assertArrayEquals(new int[] {0, 0}, ServiceRegistry.deleteConceptByUrl(PUBLISH_URLS, USERS, PASSWORDS, keys));
        assertArrayEquals(new Concept[2], ServiceRegistry.viewConceptsByKey(INQUIRY_URLS, keys));
    }

    @Test
    public void service() throws Exception {
        String psid = publishSession();
        // A service needs a providing business, so one is registered per account first, and
        // owners[i] goes with the service registered through account i.
        String[] owners = ServiceRegistry.registerBusiness(psid, new Organization[] {organization("Acme Service Owner")});
        Service service = factory.createService("Acme Ordering Desk");
        service.setDescription(factory.createInternationalString("orders"));
        String[] keys = ServiceRegistry.registerService(psid, owners, new Service[] {service});
        Service[] found = ServiceRegistry.viewServicesByKey(INQUIRY_URLS, keys);
        assertArrayEquals(new String[] {"Acme Ordering Desk", "Acme Ordering Desk"}, texts(found, true));
        // The service registered through the second account belongs to the second account's
        // business.
        assertEquals(owners[1], found[1].getProvidingOrganization().getKey().getId());
        assertEquals(4, ServiceRegistry.viewService(inquirySession(), "Ordering").length);
        assertEquals(2, ServiceRegistry.viewServiceByUrl(INQUIRY_URLS, "Ordering").length);
        assertEquals(2, ServiceRegistry.viewServiceByName(INQUIRY_URLS, "Acme Ordering Desk").length);
        assertArrayEquals(new Service[1], ServiceRegistry.viewServiceByName(INQUIRY_URLS, "Ordering"));
        describe(found, "sales");
        // Update takes the owner keys as well, one per account, just as register did.
        assertArrayEquals(new int[] {0, 0}, ServiceRegistry.updateService(psid, owners, found));
        assertArrayEquals(new String[] {"sales0", "sales1"}, texts(ServiceRegistry.viewServicesByKey(INQUIRY_URLS, keys), false));
        assertArrayEquals(new int[] {0, 0}, ServiceRegistry.deleteService(psid, keys));
        assertArrayEquals(new Service[2], ServiceRegistry.viewServicesByKey(INQUIRY_URLS, keys));

        keys = ServiceRegistry.registerServiceByUrl(PUBLISH_URLS, USERS, PASSWORDS, owners, new Service[] {service});
        found = ServiceRegistry.viewServicesByKey(INQUIRY_URLS, keys);
        describe(found, "returns");
        assertArrayEquals(new int[] {0, 0}, ServiceRegistry.updateServiceByUrl(PUBLISH_URLS, USERS, PASSWORDS, owners, found));
        assertArrayEquals(new String[] {"returns0", "returns1"}, texts(ServiceRegistry.viewServicesByKey(INQUIRY_URLS, keys), false));
        assertArrayEquals(new int[] {0, 0}, ServiceRegistry.deleteServiceByUrl(PUBLISH_URLS, USERS, PASSWORDS, keys));
        assertArrayEquals(new Service[2], ServiceRegistry.viewServicesByKey(INQUIRY_URLS, keys));
        // Removes the owning businesses, which would otherwise stay in the registry that
        // RegistryFixture starts once and every test shares.
        ServiceRegistry.deleteBusiness(psid, owners);
    }

    @Test
    public void serviceBinding() throws Exception {
        String psid = publishSession();
        String[] owners = ServiceRegistry.registerBusiness(psid, new Organization[] {organization("Acme Binding Owner")});
        Service service = factory.createService("Acme Binding Service");
        service.setDescription(factory.createInternationalString("bound"));
        // Bindings hang off services, so a business and a service are registered first, each once
        // per account.
        String[] services = ServiceRegistry.registerService(psid, owners, new Service[] {service});
        ServiceBinding binding = factory.createServiceBinding();
        binding.setDescription(factory.createInternationalString("endpoint"));
        // With validation off, JAXR does not check whether the access URI can be reached.
        binding.setValidateURI(false);
        binding.setAccessURI("http://localhost:9/acme");
        String[] keys = ServiceRegistry.registerServiceBinding(psid, services, new ServiceBinding[] {binding});
        ServiceBinding[] found = ServiceRegistry.viewServiceBindingsByKey(INQUIRY_URLS, keys);
        assertEquals("http://localhost:9/acme", found[0].getAccessURI());
        Service owner = ServiceRegistry.viewServicesByKey(INQUIRY_URLS, new String[] {services[1]})[0];
        // The first binding listed under the second account's service is the binding registered
        // through that account.
        assertEquals(keys[1], ((ServiceBinding) owner.getServiceBindings().iterator().next()).getKey().getId());
        // The session view asks through both accounts, and element 1, the second account's answer,
        // is still the binding under keys[0], since both accounts query the same registry.
        assertEquals(keys[0], ServiceRegistry.viewServiceBinding(inquirySession(), keys[0])[1].getKey().getId());
        // Bindings have no names: these are the bindings of the services the name finds.
        assertEquals(2, new ManageServiceBinding().viewServiceBinding(INQUIRY, "", "", "Binding Service", "").length);
        describe(found, "door");
        assertArrayEquals(new int[] {0, 0}, ServiceRegistry.updateServiceBinding(psid, services, found));
        assertArrayEquals(new String[] {"door0", "door1"}, texts(ServiceRegistry.viewServiceBindingsByKey(INQUIRY_URLS, keys), false));
        assertArrayEquals(new int[] {0, 0}, ServiceRegistry.deleteServiceBinding(psid, keys));
        assertArrayEquals(new ServiceBinding[2], ServiceRegistry.viewServiceBindingsByKey(INQUIRY_URLS, keys));

        // The ...ByUrl forms attach the new bindings to the same two services, which are still
        // registered.
        keys = ServiceRegistry.registerServiceBindingByUrl(PUBLISH_URLS, USERS, PASSWORDS, services, new ServiceBinding[] {binding});
        found = ServiceRegistry.viewServiceBindingsByKey(INQUIRY_URLS, keys);
        describe(found, "gate");
        assertArrayEquals(new int[] {0, 0}, ServiceRegistry.updateServiceBindingByUrl(PUBLISH_URLS, USERS, PASSWORDS, services, found));
        assertArrayEquals(new String[] {"gate0", "gate1"}, texts(ServiceRegistry.viewServiceBindingsByKey(INQUIRY_URLS, keys), false));
        assertArrayEquals(new int[] {0, 0}, ServiceRegistry.deleteServiceBindingByUrl(PUBLISH_URLS, USERS, PASSWORDS, keys));
        assertArrayEquals(new ServiceBinding[2], ServiceRegistry.viewServiceBindingsByKey(INQUIRY_URLS, keys));
        ServiceRegistry.deleteBusiness(psid, owners);
    }

    @Test
    public void queryManagerFindsWhatRegisterBusinessSavedAtTheSettingsRegistry() throws Exception {
        // Only the user name and password are set, with no publish URL, and the test expects
        // registerBusiness to publish at the registry the settings name, where the query manager
        // then finds it.
        RegistryPublishUrl purl = new RegistryPublishUrl();
        purl.setUsername("jdoe");
        purl.setPassword("any");
        String psid = ServiceRegistry.setDefaultPublishUrl(new RegistryPublishUrl[] {purl}, "jdoe", "any");
        Organization org = ServiceRegistry.getBusinessLifeCycleManager().createOrganization("Acme Default Registry Org");
        org.setDescription(factory.createInternationalString("settings"));
        String[] keys = ServiceRegistry.registerBusiness(psid, new Organization[] {org});
        // Only a name pattern is given. With a single account there is one key, so keys[0] must
        // match the organization found.
        BulkResponse response = ServiceRegistry.getBusinessQueryManager().findOrganizations(null,
            Collections.singleton("Acme Default Registry Org"), null, null, null, null);
        assertEquals(keys[0], ((Organization) response.getCollection().iterator().next()).getKey().getId());
        // Removes the organization so that it does not stay in the shared registry.
        ServiceRegistry.deleteBusiness(psid, keys);
    }
}
