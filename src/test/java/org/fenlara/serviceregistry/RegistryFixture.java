package org.fenlara.serviceregistry;

import java.util.ResourceBundle;

import javax.xml.registry.BusinessLifeCycleManager;

import org.fenlara.serviceregistry.uti.registryaccess.RegistryInquiryUrl;
import org.fenlara.serviceregistry.uti.registryaccess.RegistryPublishUrl;
import org.junit.BeforeClass;

import registry.UddiRegistryStandIn;

/**
 * Starts the registry stand-in once, at the URLs the library's settings name, and holds the
 * two accounts (the stand-in's publishers jdoe and jdoe2) that the tests publish through.
 */
public abstract class RegistryFixture {

    static final String INQUIRY = ResourceBundle.getBundle("jssl").getString("INQUIRY_URL");
    static final String PUBLISH = ResourceBundle.getBundle("jssl").getString("PUBLISH_URL");
    static final String[] USERS = {"jdoe", "jdoe2"};
    static final String[] PASSWORDS = {"any", "any"};
    /**
     * Three entries for each account, the URL first, so the two accounts in USERS take six;
     * INQUIRY_URLS holds one such group.
     */
    static final String[] PUBLISH_URLS = {PUBLISH, "", "", PUBLISH, "", ""};
    static final String[] INQUIRY_URLS = {INQUIRY, "", ""};

    private static UddiRegistryStandIn registry;

    static BusinessLifeCycleManager factory;

    @BeforeClass
    public static void startRegistry() throws Exception {
        // JUnit runs @BeforeClass once for each test class, and this check keeps later classes
        // from starting a second registry on the same port.
        if (registry == null) {
            registry = UddiRegistryStandIn.start(Integer.parseInt(INQUIRY.replaceAll(".*:(\\d+)/.*", "$1")));
            factory = ServiceRegistry.getBusinessLifeCycleManager();
        }
    }

    /** A publish session with both accounts. */
    static String publishSession() {
        RegistryPublishUrl[] purl = new RegistryPublishUrl[USERS.length];
        for (int i = 0; i < purl.length; i++) {
            purl[i] = new RegistryPublishUrl();
            purl[i].setPublishurl(PUBLISH);
            purl[i].setUsername(USERS[i]);
            purl[i].setPassword(PASSWORDS[i]);
        }
        return ServiceRegistry.setDefaultPublishUrl(purl, "jdoe", "any");
    }

    /** An inquiry session with both accounts: each view asks the registry twice. */
    static String inquirySession() {
        RegistryInquiryUrl[] qurl = new RegistryInquiryUrl[USERS.length];
        for (int i = 0; i < qurl.length; i++) {
            qurl[i] = new RegistryInquiryUrl();
            qurl[i].setInquiryurl(INQUIRY);
            qurl[i].setUsername(USERS[i]);
        }
        return ServiceRegistry.setDefaultInquiryUrl(qurl, "jdoe", "any");
    }
}
