/*
 * Runs every registry operation once against a local UDDI registry through the ServiceRegistry
 * facade, printing each result. It first opens a publish session and an inquiry session. It then
 * registers an organization, a service under it, a binding under that service, a classification
 * scheme and a concept. Each call's returned keys feed the next call, so the order of the register
 * steps matters. It then views, updates and deletes the objects, and views them again after
 * deletion.
 */
import javax.xml.registry.BusinessLifeCycleManager;
import javax.xml.registry.infomodel.ClassificationScheme;
import javax.xml.registry.infomodel.Concept;
import javax.xml.registry.infomodel.Organization;
import javax.xml.registry.infomodel.RegistryObject;
import javax.xml.registry.infomodel.Service;
import javax.xml.registry.infomodel.ServiceBinding;

import org.fenlara.serviceregistry.ServiceRegistry;
import org.fenlara.serviceregistry.uti.registryaccess.RegistryInquiryUrl;
import org.fenlara.serviceregistry.uti.registryaccess.RegistryPublishUrl;

/**
 * Publishes, finds, updates and deletes one object of each kind in the UDDI registry at
 * http://localhost:PORT/uddi (PORT: the first argument, 8765 by default) as its publisher jdoe.
 */
public class RegistryExample {

    public static void main(String[] args) throws Exception {
        // The port comes from the first argument and defaults to 8765; base ends in a slash so
        // that appending "publish" or "inquiry" yields each endpoint.
        String base = "http://localhost:" + (args.length > 0 ? args[0] : "8765") + "/uddi/";
        // Three-element array holding the inquiry URL followed by two empty strings; the by-key
        // view calls take it in place of an inquiry session id.
        String[] inquiry = {base + "inquiry", "", ""};

        RegistryPublishUrl purl = new RegistryPublishUrl();
        purl.setPublishurl(base + "publish");
        purl.setUsername("jdoe");
        purl.setPassword("secret");
        // The returned publish session id is what every register, update and delete call below
        // passes as its first argument.
        String psid = ServiceRegistry.setDefaultPublishUrl(new RegistryPublishUrl[] {purl}, "jdoe", "secret");
        RegistryInquiryUrl qurl = new RegistryInquiryUrl();
        qurl.setInquiryurl(base + "inquiry");
        String qsid = ServiceRegistry.setDefaultInquiryUrl(new RegistryInquiryUrl[] {qurl}, "jdoe", "secret");
        System.out.println("publish session " + psid + ", inquiry session " + qsid);

        // The objects this factory creates exist only locally until a register call sends them.
        BusinessLifeCycleManager factory = ServiceRegistry.getBusinessLifeCycleManager();
        Organization org = factory.createOrganization("Example Books");
        org.setDescription(factory.createInternationalString("Sells example books"));
        String[] orgKey = ServiceRegistry.registerBusiness(psid, new Organization[] {org});
        print("registerBusiness", orgKey);

        Service service = factory.createService("Example Ordering");
        service.setDescription(factory.createInternationalString("Takes book orders"));
        // The service is registered under the organization keys returned above, so the
        // organization must be registered first.
        String[] serviceKey = ServiceRegistry.registerService(psid, orgKey, new Service[] {service});
        print("registerService", serviceKey);

        ServiceBinding binding = factory.createServiceBinding();
        binding.setDescription(factory.createInternationalString("Order endpoint"));
        // With URI validation off, the provider does not check that the access URI answers before
        // saving the binding.
        binding.setValidateURI(false);
        binding.setAccessURI("http://localhost:9999/orders");
        // The binding is attached to the service keys returned by registerService.
        String[] bindingKey = ServiceRegistry.registerServiceBinding(psid, serviceKey, new ServiceBinding[] {binding});
        print("registerServiceBinding", bindingKey);

        ClassificationScheme scheme = factory.createClassificationScheme("Example Genres", "Book genres");
        String[] schemeKey = ServiceRegistry.registerCategory(psid, new ClassificationScheme[] {scheme});
        print("registerCategory", schemeKey);

        // A null parent creates a concept outside any classification scheme.
        Concept concept = factory.createConcept(null, "Example Poetry", "poetry");
        concept.setDescription(factory.createInternationalString("Poetry books"));
        String[] conceptKey = ServiceRegistry.registerConcept(psid, new Concept[] {concept});
        print("registerConcept", conceptKey);

        print("viewBusinessesByKey", ServiceRegistry.viewBusinessesByKey(inquiry, orgKey));
        print("viewBusiness", ServiceRegistry.viewBusiness(qsid, "Example Books"));
        print("viewServicesByKey", ServiceRegistry.viewServicesByKey(inquiry, serviceKey));
        print("viewService", ServiceRegistry.viewService(qsid, "Example Ordering"));
        // Unlike the other views, this one takes a single key, so only the first binding key is
        // used.
        print("viewServiceBinding", ServiceRegistry.viewServiceBinding(qsid, bindingKey[0]));
        print("viewCategoriesByKey", ServiceRegistry.viewCategoriesByKey(inquiry, schemeKey));
        print("viewCategory", ServiceRegistry.viewCategory(qsid, "Example Genres"));
        print("viewConceptsByKey", ServiceRegistry.viewConceptsByKey(inquiry, conceptKey));
        print("viewConcept", ServiceRegistry.viewConcept(qsid, "Example Poetry"));

        // The organization read back from the registry carries its registry key, so saving the
        // changed copy updates the existing entry.
        Organization saved = ServiceRegistry.viewBusinessesByKey(inquiry, orgKey)[0];
        saved.setDescription(factory.createInternationalString("Sells example books and maps"));
        print("updateBusiness", ServiceRegistry.updateBusiness(psid, new Organization[] {saved}));
        print("viewBusinessesByKey", ServiceRegistry.viewBusinessesByKey(inquiry, orgKey));

        // Objects are deleted in reverse order of creation: the binding before its service, and
        // the service before its organization.
        print("deleteServiceBinding", ServiceRegistry.deleteServiceBinding(psid, bindingKey));
        print("deleteService", ServiceRegistry.deleteService(psid, serviceKey));
        print("deleteBusiness", ServiceRegistry.deleteBusiness(psid, orgKey));
        print("deleteConcept", ServiceRegistry.deleteConcept(psid, conceptKey));
        print("deleteCategory", ServiceRegistry.deleteCategory(psid, schemeKey));
        // These views run after the deletions, so any null entry in their results prints as
        // "(gone)".
        print("viewServiceBindingsByKey", ServiceRegistry.viewServiceBindingsByKey(inquiry, bindingKey));
        print("viewServicesByKey", ServiceRegistry.viewServicesByKey(inquiry, serviceKey));
        print("viewBusinessesByKey", ServiceRegistry.viewBusinessesByKey(inquiry, orgKey));
        print("viewConceptsByKey", ServiceRegistry.viewConceptsByKey(inquiry, conceptKey));
        print("viewCategoriesByKey", ServiceRegistry.viewCategoriesByKey(inquiry, schemeKey));
        // The session table's sweep thread keeps the JVM alive.
        System.exit(0);
    }

    /**
     * Joins the keys with commas; for example, step "x" with keys {"a","b"} prints "x -> keys a,
     * b".
     */
    private static void print(String step, String[] keys) {
        System.out.println(step + " -> keys " + String.join(", ", keys));
    }

    /**
     * Arrays.toString prints the results in brackets, so a single result 0 shows as "[0]".
     */
    private static void print(String step, int[] results) {
        System.out.println(step + " -> " + java.util.Arrays.toString(results));
    }

    private static void print(String step, RegistryObject[] found) throws Exception {
        StringBuilder sb = new StringBuilder(step + " ->");
        for (RegistryObject obj : found) {
            if (obj == null) {
                sb.append(" (gone)");
            } else {
                // Bindings have no name, so their access URI is shown instead; every other object
                // shows its name.
                String text = obj instanceof ServiceBinding ? ((ServiceBinding) obj).getAccessURI()
                              : obj.getName().getValue();
                // Each entry shows the key id, the name or URI, and the description.
                sb.append(" [" + obj.getKey().getId() + " " + text + ": " + obj.getDescription().getValue() + "]");
            }
        }
        System.out.println(sb);
    }
}
