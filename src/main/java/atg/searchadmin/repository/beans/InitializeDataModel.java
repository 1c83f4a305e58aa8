/*
 * Offers one static entry point that initializes the data model by delegating to
 * SearchAdminRepositoryHomes.
 */
package atg.searchadmin.repository.beans;

import atg.datamodel.DataModelException;

/**
 * SearchAdmin
 */

public class InitializeDataModel {

  // initialize the data model.
  public static void initialize() throws DataModelException {
    atg.searchadmin.repository.beans.SearchAdminRepositoryHomes.initialize();
  }
}
