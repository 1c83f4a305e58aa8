/*
 * Serializable base for the ContentSource homes. Both wrapping methods return null for any
 * argument, so a home that wraps items must override them.
 */
package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.pv.ContentSourceHome_PV;

import java.io.Serializable;
import java.util.Collection;

abstract class _ContentSourceHome_Impl implements ContentSourceHome_PV, Serializable {
public Collection wrapRepositoryItems (Collection pRepositoryItems) {
    return null;
  }

  public ContentSource wrapRepositoryItem (RepositoryItem pRepositoryItem) {
    return null;
  }
}
