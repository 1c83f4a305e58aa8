/*
 * Declares the local EJB view of a sync task customization data selection on top of
 * BaseCustomizationDataSelection. It adds an id property, a removal check, copying into another
 * instance, write preparation and a mutability test.
 */
package atg.searchadmin.repository.beans;

public interface SyncTaskCustomizationDataSelection
  extends javax.ejb.EJBLocalObject,
          atg.searchadmin.repository.beans.SecureSearchAdminObject,
          atg.searchadmin.repository.beans.BaseCustomizationDataSelection
{
  String getId()
    throws javax.ejb.EJBException;
  void setId(String id)
    throws javax.ejb.EJBException;

  boolean isRemoved()
    throws javax.ejb.EJBException;

  void copyTo(SyncTaskCustomizationDataSelection pMutable)
    throws javax.ejb.EJBException;

  void writeInstance()
    throws javax.ejb.EJBException;

  void prepareInstanceForWrite()
    throws javax.ejb.EJBException;

  boolean _isMutable();

}
