package org.fenlara.serviceregistry.uti.registryaccess;

import java.io.Serializable;

/**
 * The name of the person a User stands for.
 */
public class PersonName implements Serializable {

}
