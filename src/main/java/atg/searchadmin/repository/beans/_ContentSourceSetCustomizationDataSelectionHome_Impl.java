/*
 * Abstract base of the contentSourceSetCustomizationDataSelection homes, whose wrap methods return
 * null. The repository home overrides both, while the bean home inherits them, so wrapping through
 * the bean home always yields null.
 */
package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.pv.ContentSourceSetCustomizationDataSelectionHome_PV;

import java.io.Serializable;
import java.util.Collection;

abstract class _ContentSourceSetCustomizationDataSelectionHome_Impl
  implements ContentSourceSetCustomizationDataSelectionHome_PV, Serializable
  {
  public Collection wrapRepositoryItems(Collection pRepositoryItems)
    {
    return null;
    }
  public ContentSourceSetCustomizationDataSelection wrapRepositoryItem(RepositoryItem pRepositoryItem)
    {
    return null;
    }
  }
