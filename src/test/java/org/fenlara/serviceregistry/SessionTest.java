/*
 * Stores publish and inquiry accounts under a session id through ServiceRegistry and reads them
 * back, and drives the ServiceSession table and its SessionThread sweeper directly. Each account
 * is kept as one string in the table, under the session id followed by the account's index. The
 * text after the string's last "{}" holds when the account was last read, and the expiry test
 * rewrites that part to make the accounts look stale.
 */
package org.fenlara.serviceregistry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Hashtable;

import org.fenlara.serviceregistry.uti.ServiceSession;
import org.fenlara.serviceregistry.uti.SessionThread;
import org.fenlara.serviceregistry.uti.registryaccess.RegistryInquiryUrl;
import org.fenlara.serviceregistry.uti.registryaccess.RegistryPublishUrl;
import org.junit.Test;

/**
 * The session table: accounts stored under a session id, read back, and swept when they expire.
 */
public class SessionTest {

    private static RegistryPublishUrl publishAccount(String url, String host, String port, String user, String password) {
        RegistryPublishUrl purl = new RegistryPublishUrl();
        purl.setPublishurl(url);
        purl.setProxyhost(host);
        purl.setProxyport(port);
        purl.setUsername(user);
        purl.setPassword(password);
        return purl;
    }

    @Test
    public void accountsReadBackWithAllFiveFields() {
        // The first password contains "|" and "{}", and the second account has empty proxy fields
        // and an empty password. All of them must come back unchanged and in order.
        String sid = ServiceRegistry.setDefaultPublishUrl(new RegistryPublishUrl[] {
            publishAccount("http://a/publish", "proxy", "3128", "jdoe", "p|w{}d"),
            publishAccount("http://b/publish", "", "", "jdoe2", "")}, "jdoe", "any");
        RegistryPublishUrl[] purl = ServiceRegistry.getDefaultPublishUrl(sid);
        assertEquals(2, purl.length);
        assertArrayEquals(new String[] {"http://a/publish", "proxy", "3128", "jdoe", "p|w{}d"}, new String[] {
            purl[0].getPublishurl(), purl[0].getProxyhost(), purl[0].getProxyport(), purl[0].getUsername(), purl[0].getPassword()});
        assertArrayEquals(new String[] {"http://b/publish", "", "", "jdoe2", ""}, new String[] {
            purl[1].getPublishurl(), purl[1].getProxyhost(), purl[1].getProxyport(), purl[1].getUsername(), purl[1].getPassword()});

        RegistryInquiryUrl qurl = new RegistryInquiryUrl();
        qurl.setInquiryurl("http://a/inquiry");
        qurl.setProxyhost("proxy");
        qurl.setProxyport("3128");
        qurl.setUsername("jdoe");
        qurl.setPassword("secret");
        // A blank RegistryInquiryUrl is expected to read back as five empty strings, not nulls.
        sid = ServiceRegistry.setDefaultInquiryUrl(new RegistryInquiryUrl[] {qurl, new RegistryInquiryUrl()}, "jdoe", "any");
        RegistryInquiryUrl[] read = ServiceRegistry.getDefaultInquiryUrl(sid);
        assertArrayEquals(new String[] {"http://a/inquiry", "proxy", "3128", "jdoe", "secret", "", "", "", "", ""}, new String[] {
            read[0].getInquiryurl(), read[0].getProxyhost(), read[0].getProxyport(), read[0].getUsername(), read[0].getPassword(),
            read[1].getInquiryurl(), read[1].getProxyhost(), read[1].getProxyport(), read[1].getUsername(), read[1].getPassword()});
    }

    @Test
    public void missingInputGivesEmptyIdAndUnknownIdGivesNull() {
        RegistryPublishUrl[] one = {publishAccount("http://a/publish", "", "", "jdoe", "x")};
        // Missing accounts, an empty user name, a null password or an empty account array all give
        // the empty id, and an empty or unknown id reads back as null.
        assertEquals("", ServiceRegistry.setDefaultPublishUrl(null, "jdoe", "any"));
        assertEquals("", ServiceRegistry.setDefaultPublishUrl(one, "", "any"));
        assertEquals("", ServiceRegistry.setDefaultPublishUrl(one, "jdoe", null));
        assertEquals("", ServiceRegistry.setDefaultInquiryUrl(new RegistryInquiryUrl[0], "jdoe", "any"));
        assertNull(ServiceRegistry.getDefaultPublishUrl("no-such-session"));
        assertNull(ServiceRegistry.getDefaultInquiryUrl("no-such-session"));
        assertNull(ServiceRegistry.getDefaultPublishUrl(""));
    }

    @Test
    public void expiredAccountsAreSweptAndTheSessionReadsBackEmpty() throws Exception {
        String sid = ServiceRegistry.setDefaultPublishUrl(new RegistryPublishUrl[] {
            publishAccount("http://a/publish", "", "", "jdoe", "x"),
            publishAccount("http://b/publish", "", "", "jdoe2", "x")}, "jdoe", "any");
        Hashtable table = ServiceSession.getSessionTable();
        // Both accounts of the session sit under sid + "0" and sid + "1". Replacing the text after
        // the last "{}" with 0 makes each look read long ago.
        for (int i = 0; i < 2; i++) {
            String value = (String) table.get(sid + i);
            // Last read longer ago than SLEEP_TIME.
            table.put(sid + i, value.substring(0, value.lastIndexOf("{}")) + "{}0");
        }
        // The shared sweeper sleeps SLEEP_TIME between sweeps; a sweeper of its own sweeps at once.
        SessionThread sweeper = new SessionThread("PRIMARY");
        sweeper.start();
        // Polls every 100 ms for at most 100 rounds, about ten seconds, until both entries are
        // gone.
        for (int wait = 0; wait < 100 && (table.containsKey(sid + "0") || table.containsKey(sid + "1")); wait++) {
            Thread.sleep(100);
        }
        // Stops this sweeper and waits for it to end, so it is no longer alive when
        // everySessionSharesOneSweeper counts SessionThread instances.
        sweeper.interrupt();
        sweeper.join();
        // Once swept, a known session id reads back as an empty array, while an unknown id gives
        // null.
        assertEquals(0, ServiceRegistry.getDefaultPublishUrl(sid).length);
    }

    @Test
    public void everySessionSharesOneSweeper() {
        // Three sessions are started, and the test expects them all to use one SessionThread,
        // counted among the live threads.
        for (int i = 0; i < 3; i++) {
            ServiceRegistry.setDefaultInquiryUrl(new RegistryInquiryUrl[] {new RegistryInquiryUrl()}, "jdoe", "any");
        }
        int sweepers = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof SessionThread) {
                sweepers++;
            }
        }
        assertEquals(1, sweepers);
    }
}
