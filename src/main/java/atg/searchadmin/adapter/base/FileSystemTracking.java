/*
 * Keeps one ExternalContentItem repository record per file name for each content source adapter,
 * storing a generation number and timestamp through the repository homes from ServiceFactory.
 * update creates or refreshes a record; it finds the record first by a hash of the name and then
 * by an exact name match. The nonmember and ranged-member methods pass an adapter id and a
 * generation number to the repository finders, so records can be listed or deleted by generation.
 */
package atg.searchadmin.adapter.base;

import atg.search.exception.ObjectNotFoundException;
import atg.searchadmin.repository.beans.ContentSourceAdapter;
import atg.searchadmin.repository.beans.ExternalContentItem;
import atg.searchadmin.repository.service.ServiceFactory;
import atg.searchadmin.repository.service.exception.PersistenceException;

import java.util.Iterator;

/**
 * <code>FileSystemTracking</code> logic using helpful hashing to
 * detect changed files.
 */

public class FileSystemTracking
{
    //-------------------------------------
    /** Class version string */
    public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/base/FileSystemTracking.java#2 $$Change: 651448 $";

    public ExternalContentItem getExternalContentItemByName( String pCSAid, String pName )
        throws javax.ejb.FinderException
    {
      // Records are queried by the decimal text of String.hashCode; for example, "a" gives "97".
      // Distinct names can share a hash, so the loop below keeps only an exact name match.
      java.util.Collection items =  ServiceFactory.getInstance().getRepositoryHomes().getExternalContentItemHome().findByNamehash( pCSAid, ""+pName.hashCode());

      ExternalContentItem item = null;
      Iterator iter = items.iterator();
      while ( iter.hasNext() )
      {
        ExternalContentItem iterItem = (ExternalContentItem)iter.next();
        if ( iterItem.getName().equals( pName ))
        {
          item = iterItem;
          break;
        }
      }
      if ( null == item)
      {
        // If no record matches, this throws FinderException, which update relies on to decide to
        // create a new record.
        throw new javax.ejb.FinderException();
      }
      return item;
    }


    public void update( String pCSAid, String pName, String pLastUpdated, String pGenerationNumber )
      throws javax.ejb.FinderException, javax.ejb.CreateException,
             PersistenceException
    {
      ExternalContentItem item;
      try {
          item = getExternalContentItemByName( pCSAid, pName );
      }
      catch (javax.ejb.FinderException fe )
      {
        // A new record gets its adapter, its name and the same hash text the lookup uses, so later
        // lookups find it.
        item = ServiceFactory.getInstance().getRepositoryHomes().getExternalContentItemHome().create();
        ContentSourceAdapter csa = ServiceFactory.getInstance().getRepositoryHomes().getContentSourceAdapterHome().findByPrimaryKey(pCSAid);
        item.setContentSourceAdapter( csa );
        item.setName( pName );
        item.setNamehash( ""+pName.hashCode() );
      }


      // New and existing records both get the generation and timestamp, and are then persisted.
      item.setGenerationNumber( pGenerationNumber );
      item.setTimestamp( pLastUpdated );
      item.writeInstance();
  }

  private void delete( String pId )
    throws ObjectNotFoundException,
           PersistenceException
  {
      ExternalContentItem item;
      try {
          item = ServiceFactory.getInstance().getRepositoryHomes().getExternalContentItemHome().findByPrimaryKey(pId );
      }
      catch (javax.ejb.FinderException fe )
      {
          throw new ObjectNotFoundException(fe);
      }
      java.util.List itemsToDelete = new java.util.ArrayList();
      itemsToDelete.add(item);

      // Deletion goes through the repository service's collection delete, using a one-element
      // list.
      ServiceFactory.getInstance().getRepositoryService().deleteCollection(itemsToDelete );
  }

  public void deleteNonmembers( String pCSAid, String pMemberGenNumber )
    throws ObjectNotFoundException,
           PersistenceException
  {
      try{
          // A FinderException here means nothing matched and is ignored. listNonmembers instead
          // reports the same case as ObjectNotFoundException.
          java.util.Collection itemsToDelete =   ServiceFactory.getInstance().getRepositoryHomes().getExternalContentItemHome().findByNonmembership( pCSAid, pMemberGenNumber );
        ServiceFactory.getInstance().getRepositoryService().deleteCollection(itemsToDelete );
      }
      catch (javax.ejb.FinderException fe )
      {
          // not an exception - just nothing to do.
      }
  }

 public java.util.Collection listNonmembers( String pCSAid, String pMemberGenNumber)
     throws ObjectNotFoundException 
  {
      try{
          java.util.Collection itemsInCSAidMissingGen =  ServiceFactory.getInstance().getRepositoryHomes().getExternalContentItemHome().findByNonmembership( pCSAid, pMemberGenNumber );

        return itemsInCSAidMissingGen;
      }
      catch (javax.ejb.FinderException fe )
      {
        throw new ObjectNotFoundException(fe);
      }
  }

  public java.util.Collection listMembersRanged( String pCSAid, String pMemberGenNumber, int pStart, int pCount )
    throws ObjectNotFoundException
  {
    try {
    // pStart and pCount are passed unchanged to the finder for paging.
    return ServiceFactory.getInstance().getRepositoryHomes().getExternalContentItemHome().findByMembershipRanged(pCSAid, pMemberGenNumber, pStart, pCount);
    }
      catch (javax.ejb.FinderException fe )
      {
        throw new ObjectNotFoundException(fe);
      }
  }

} // end class
