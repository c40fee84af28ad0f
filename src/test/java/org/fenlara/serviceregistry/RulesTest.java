/*
 * Checks the status codes and nulls that ServiceRegistry returns when input is missing, when the
 * array lengths do not agree, and when the registry refuses a request or finds nothing. Per
 * element, 0 means done, 1 that the registry refused and 2 that input was missing. A null array in
 * place of the whole result means the arrays given did not line up.
 */
package org.fenlara.serviceregistry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import javax.xml.registry.infomodel.Organization;
import javax.xml.registry.infomodel.Service;

import org.junit.Test;

/**
 * The rules that ServiceRegistry, its managers and RsaImpl apply to input and to the registry's answers.
 */
public class RulesTest extends RegistryFixture {

    /**
     * One account's worth of publish entries (the URL, then two empty ones), for calls made with a
     * single user.
     */
    private static final String[] ONE_URL = {PUBLISH, "", ""};
    /**
     * The tests expect every view of this key to return a null element and every delete of it by
     * its account to be refused.
     */
    private static final String UNKNOWN_KEY = "00000000-0000-0000-0000-000000000000";

    private static Organization organization(String name, String description) throws Exception {
        Organization org = factory.createOrganization(name);
        if (description != null) {
            org.setDescription(factory.createInternationalString(description));
        }
        return org;
    }

    @Test
    public void missingDescriptionOrKeyIsNotSent() throws Exception {
        // Without a description nothing is registered, so each account's key is null. An
        // organization with no key cannot be updated and gives 2.
        assertArrayEquals(new String[] {null, null},
            ServiceRegistry.registerBusiness(publishSession(), new Organization[] {organization("Acme No Description", null)}));
        assertArrayEquals(new int[] {2},
            ServiceRegistry.updateBusinessByUrl(ONE_URL, new String[] {"jdoe"}, new String[] {"any"}, new Organization[] {organization("Acme No Key", "x")}));
    }

    @Test
    public void missingDeleteInputGivesTwoAndUnequalArraysGiveNull() throws Exception {
        // A null URL array or an empty key array gives a single 2, not one code per account.
        assertArrayEquals(new int[] {2}, ServiceRegistry.deleteBusinessByUrl(null, USERS, PASSWORDS, new String[] {UNKNOWN_KEY}));
        assertArrayEquals(new int[] {2}, ServiceRegistry.deleteServiceByUrl(PUBLISH_URLS, USERS, PASSWORDS, new String[0]));
        // Two accounts' worth of URLs with one user, one key or owner key for two accounts, or one
        // key in a two-account session: the lengths disagree, so the whole result is null.
        assertNull(ServiceRegistry.registerBusinessByUrl(PUBLISH_URLS, new String[] {"jdoe"}, new String[] {"any"},
                                                         new Organization[] {organization("Acme Unequal", "x")}));
        assertNull(ServiceRegistry.deleteBusinessByUrl(PUBLISH_URLS, USERS, PASSWORDS, new String[] {UNKNOWN_KEY}));
        assertNull(ServiceRegistry.updateServiceByUrl(PUBLISH_URLS, USERS, PASSWORDS, new String[] {UNKNOWN_KEY}, new Service[2]));
        assertNull(ServiceRegistry.deleteBusiness(publishSession(), new String[] {UNKNOWN_KEY}));
    }

    @Test
    public void unknownKeysAndNamesViewAsNullElements() {
        assertArrayEquals(new Organization[1], ServiceRegistry.viewBusinessesByKey(INQUIRY_URLS, new String[] {UNKNOWN_KEY}));
        assertArrayEquals(new Organization[1], ServiceRegistry.viewBusinessByUrl(INQUIRY_URLS, "Acme Nothing Has This Name"));
        assertArrayEquals(new Service[1], ServiceRegistry.viewServicesByKey(new String[] {"http://localhost:1/uddi/inquiry", "", ""},
                                                                           new String[] {UNKNOWN_KEY}));
    }

    @Test
    public void registryRefusalsGiveNullKeyOrOne() throws Exception {
        // The registry refuses an unknown publisher, so that element's key is null.
        assertArrayEquals(new String[] {null}, ServiceRegistry.registerBusinessByUrl(ONE_URL, new String[] {"nobody"},
            new String[] {"any"}, new Organization[] {organization("Acme Unknown User", "x")}));
        String[] keys = ServiceRegistry.registerBusinessByUrl(ONE_URL, new String[] {"jdoe"}, new String[] {"any"},
                                                              new Organization[] {organization("Acme Owned By Jdoe", "x")});
        Organization[] found = ServiceRegistry.viewBusinessesByKey(INQUIRY_URLS, keys);
        String[] other = {"jdoe2"};
        // jdoe2 may not change or delete what jdoe registered, and jdoe's delete of a key that
        // names nothing is refused too, giving 1 each time.
        assertArrayEquals(new int[] {1}, ServiceRegistry.updateBusinessByUrl(ONE_URL, other, new String[] {"any"}, found));
        assertArrayEquals(new int[] {1}, ServiceRegistry.deleteBusinessByUrl(ONE_URL, other, new String[] {"any"}, keys));
        assertArrayEquals(new int[] {1}, ServiceRegistry.deleteBusinessByUrl(ONE_URL, new String[] {"jdoe"}, new String[] {"any"},
                                                                            new String[] {UNKNOWN_KEY}));
        // Only the owner's delete succeeds, and it also removes the organization this test made.
        assertArrayEquals(new int[] {0}, ServiceRegistry.deleteBusinessByUrl(ONE_URL, new String[] {"jdoe"}, new String[] {"any"}, keys));
    }
}
