package org.fenlara.serviceregistry.uti.registryaccess;

import java.io.Serializable;

/**
 * A scheme that Classifications and Concepts belong to.
 */
public class ClassificationScheme extends RegistryObject implements Serializable {

}
