/*
 * Builds the registryaccess model objects by hand and checks the values they derive from one
 * another. It covers the key a Classification makes from its classified object and its scheme or
 * concept, and the telephone numbers a User picks out by type. No registry is called, so these
 * tests need no fixture.
 */
package org.fenlara.serviceregistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.fenlara.serviceregistry.uti.registryaccess.Classification;
import org.fenlara.serviceregistry.uti.registryaccess.ClassificationScheme;
import org.fenlara.serviceregistry.uti.registryaccess.Concept;
import org.fenlara.serviceregistry.uti.registryaccess.Key;
import org.fenlara.serviceregistry.uti.registryaccess.Organization;
import org.fenlara.serviceregistry.uti.registryaccess.TelephoneNumber;
import org.fenlara.serviceregistry.uti.registryaccess.User;
import org.junit.Test;

/**
 * The model classes of uti/registryaccess.
 */
public class ModelTest {

    @Test
    public void classificationKeySchemeAndValue() throws Exception {
        Organization org = new Organization();
        org.setKey(new Key("o1"));
        ClassificationScheme scheme = new ClassificationScheme();
        scheme.setKey(new Key("s1"));

        // This is the external form, given a scheme and a value, so the key joins the object key,
        // the scheme key and the value with colons: "o1", "s1" and "poetry" give "o1:s1:poetry".
        Classification external = new Classification(scheme, "genre", "poetry");
        external.setClassifiedObject(org);
        assertEquals("o1:s1:poetry", external.getKey().getId());
        assertSame(scheme, external.getClassificationScheme());
        assertEquals("poetry", external.getValue());

        Concept concept = new Concept();
        concept.setKey(new Key("c1"));
        concept.setValue("prose");
        concept.setClassificationScheme(scheme);
        // This is the internal form, given only a concept, so the key is the object key and the
        // concept key ("o1:c1"), and the scheme and value are read through the concept.
        Classification internal = new Classification(concept);
        internal.setClassifiedObject(org);
        assertEquals("o1:c1", internal.getKey().getId());
        assertSame(scheme, internal.getClassificationScheme());
        assertEquals("prose", internal.getValue());
    }

    @Test
    public void userFiltersTelephoneNumbersByType() throws Exception {
        TelephoneNumber office = new TelephoneNumber();
        office.setType("office");
        TelephoneNumber fax = new TelephoneNumber();
        fax.setType("fax");
        User user = new User();
        // The office number is listed twice: the filter keeps duplicates and list order, and a
        // null type returns all three.
        user.setTelephoneNumbers(Arrays.asList(office, fax, office));
        assertEquals(Arrays.asList(office, office), user.getTelephoneNumbers("office"));
        assertEquals(3, user.getTelephoneNumbers(null).size());
    }
}
