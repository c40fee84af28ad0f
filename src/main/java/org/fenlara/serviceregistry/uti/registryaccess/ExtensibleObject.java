package org.fenlara.serviceregistry.uti.registryaccess;

import java.io.Serializable;

/**
 * Superclass of every RegistryObject.
 */
public class ExtensibleObject implements Serializable {

}
