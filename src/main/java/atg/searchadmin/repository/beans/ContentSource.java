/*
 * Declares the local EJB view of a search content source: its configuration, adapter, type, owning
 * logical partition and parent source, plus lifecycle hooks for copying and writing. Every method
 * except _isMutable declares EJBException, so callers must handle that unchecked container failure
 * on any property access. Collections are raw types, so element types are not enforced here.
 */
package atg.searchadmin.repository.beans;

import atg.repository.search.routing.beans.LogicalPartition;
import atg.search.adapter.content.ContentSourceReference;

import java.sql.Timestamp;
import java.util.List;
import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

/**
 * Extends three interfaces, so one instance can be passed wherever a local EJB object, a secured
 * admin object or a content source reference is expected.
 */
public abstract interface ContentSource
  extends EJBLocalObject, SecureSearchAdminObject, ContentSourceReference
{
  public abstract ExtraConfig getExtraConfig()
    throws EJBException;

  public abstract void setExtraConfig(ExtraConfig extraConfig)
    throws EJBException;

  public abstract ContentSourceAdapter getContentSourceAdapter()
    throws EJBException;

  public abstract void setContentSourceAdapter(ContentSourceAdapter contentSourceAdapter)
    throws EJBException;

  /**
   * Raw List; the interface imposes no element type, order or null rule on the selections.
   */
  public abstract List getCustomizationDataSelections()
    throws EJBException;

  public abstract void setCustomizationDataSelections(List customizationDataSelections)
    throws EJBException;

  public abstract String getDocSetSubPath()
    throws EJBException;

  public abstract void setDocSetSubPath(String docSetSubPath)
    throws EJBException;

  /**
   * The force flag and its presence marker are read and written through separate methods, so
   * setting one does not change the other through this interface.
   */
  public abstract boolean isForceContentType()
    throws EJBException;

  public abstract boolean getHasForceContentType()
    throws EJBException;

  public abstract void setForceContentType(boolean forceContentType)
    throws EJBException;

  public abstract void setHasForceContentType(boolean hasForceContentType)
    throws EJBException;

  public abstract String getId()
    throws EJBException;

  public abstract void setId(String id)
    throws EJBException;

  public abstract Timestamp getLastModified()
    throws EJBException;

  public abstract void setLastModified(Timestamp lastModified)
    throws EJBException;

  /**
   * Raw Set, so member uniqueness follows the element type's equals and hashCode.
   */
  public abstract Set getMembers()
    throws EJBException;

  public abstract void setMembers(Set members)
    throws EJBException;

  public abstract String getName()
    throws EJBException;

  public abstract void setName(String name)
    throws EJBException;

  /**
   * The parent has the same type, so sources can form a chain of ContentSource objects.
   */
  public abstract ContentSource getParent()
    throws EJBException;

  public abstract void setParent(ContentSource parent)
    throws EJBException;

  public abstract LogicalPartition getParentLogicalPartition()
    throws EJBException;

  public abstract void setParentLogicalPartition(LogicalPartition parentLogicalPartition)
    throws EJBException;

  public abstract String getSharedId()
    throws EJBException;

  public abstract void setSharedId(String sharedId)
    throws EJBException;

  public abstract ContentSourceType getType()
    throws EJBException;

  public abstract void setType(ContentSourceType type)
    throws EJBException;

  public abstract boolean isRemoved()
    throws EJBException;

  /**
   * Copies into a supplied ContentSource rather than returning a new one, so the caller creates
   * the target first.
   */
  public abstract void copyTo(ContentSource target)
    throws EJBException;

  public abstract void writeInstance()
    throws EJBException;

  public abstract void prepareInstanceForWrite()
    throws EJBException;

  /**
   * The only method here declared without EJBException.
   */
  public abstract boolean _isMutable();

  /**
   * Takes a boxed Boolean, so the type allows a null argument as well as true or false.
   */
  public abstract String getDocsetPrefix(Boolean flag)
    throws EJBException;
}
