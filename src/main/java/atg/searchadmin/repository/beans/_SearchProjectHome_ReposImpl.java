/*
 * Provides the repository-backed home for searchProject items in
 * /atg/searchadmin/SearchAdminRepository. The constructor looks up the repository and item
 * descriptor and parses eight RQL statements into static fields. Each finder then fills its
 * statement's ?0 placeholder from its argument, runs the statement against sItemDescriptor and
 * gets the items back wrapped by sFactory as _SearchProject_ReposImpl objects. The statics are set
 * only in the constructor, so an instance must exist before any finder runs, and each new instance
 * replaces them.
 */
package atg.searchadmin.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.rql.RqlStatement;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemObjectFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

public class _SearchProjectHome_ReposImpl extends _SearchProjectHome_Impl {

    private static final long serialVersionUID = 1L;
  
    public static Repository sRepository;
    public static RepositoryItemDescriptor sItemDescriptor;
  
    public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory() {
        // The pNewlyCreated argument is ignored; the wrapper's newly-created flag is
        // pItem.isTransient(). A null item gives null.
        public Object wrap(RepositoryItem pItem, boolean pNewlyCreated) {
            if (pItem == null) return null;
            return (new _SearchProject_ReposImpl(pItem, pItem.isTransient()));
        }
    };
  
    /**
     * Each statement is parsed once per construction and reused by the finder of the matching
     * name.
     */
    static RqlStatement sFindAll;
    static RqlStatement sFindByCurrentIndex;
    static RqlStatement sFindByIndex;
    static RqlStatement sFindByName;
    static RqlStatement sFindByNullName;
    static RqlStatement sFindByPCDS;
    static RqlStatement sFindBySearchEnvironment;
    static RqlStatement sFindByTargetType;
  
  _SearchProjectHome_ReposImpl()
    throws DataModelException
  {
    sRepository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
    sItemDescriptor = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", sRepository, "searchProject");
    sFindAll = RJSupport.parseRqlStatement("ALL", "all", "searchProject", "/atg/searchadmin/SearchAdminRepository");
    // ?0 is the first element of the finder's _args array; for example, findByCurrentIndex("idx1")
    // builds {"idx1"} and matches projects whose currentIndex equals it.
    sFindByCurrentIndex = RJSupport.parseRqlStatement("currentIndex = ?0", "byCurrentIndex", "searchProject", "/atg/searchadmin/SearchAdminRepository");
    sFindByIndex = RJSupport.parseRqlStatement("index = ?0", "byIndex", "searchProject", "/atg/searchadmin/SearchAdminRepository");
    sFindByName = RJSupport.parseRqlStatement("name = ?0", "byName", "searchProject", "/atg/searchadmin/SearchAdminRepository");
    // Tests IS NULL instead of binding a parameter, so its finder takes no argument and passes
    // null args.
    sFindByNullName = RJSupport.parseRqlStatement("name IS NULL", "byNullName", "searchProject", "/atg/searchadmin/SearchAdminRepository");
    // INCLUDES matches when the collection property contains the argument, so a project is found
    // if any of its customizationDataSelections equals the given value.
    sFindByPCDS = RJSupport.parseRqlStatement("customizationDataSelections INCLUDES ?0", "byPCDS", "searchProject", "/atg/searchadmin/SearchAdminRepository");
    sFindBySearchEnvironment = RJSupport.parseRqlStatement("searchEnvironments INCLUDES ?0", "bySearchEnvironment", "searchProject", "/atg/searchadmin/SearchAdminRepository");
    // Matches projects that have at least one search environment whose targetName equals ?0; the
    // finder's argument is named targetType but is compared with targetName.
    sFindByTargetType = RJSupport.parseRqlStatement("searchEnvironments includes item (targetName = ?0)", "byTargetType", "searchProject", "/atg/searchadmin/SearchAdminRepository");
  }
  
    // implement/override SearchProjectHome methods

    public SearchProject create()
    throws CreateException, EJBException
    {
        // sFactory is passed so the created item comes back as a wrapper; create(String) below
        // does the same with a caller-chosen id.
        return (SearchProject)RJSupport.createNewRepository(sRepository, "/atg/searchadmin/SearchAdminRepository", 
          "searchProject", sFactory);
    }
  
    public SearchProject create(String pId)
    throws CreateException, EJBException
    {
        return (SearchProject)RJSupport.createNewRepository(sRepository, "/atg/searchadmin/SearchAdminRepository", 
          "searchProject", pId, sFactory);
    }
  
    public SearchProject findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException
    {
        // Looks up by repository id and wraps the result through sFactory, whose wrap returns null
        // for a null item.
        return (SearchProject)RJSupport.findByRepositoryId(primaryKey, sRepository, "searchProject", sFactory);
    }
  
    public Collection findAll()
    throws FinderException, EJBException
    {
        return RJSupport.executeRqlStatement(sFindAll, null, sItemDescriptor, sFactory);
    }
    public Collection findByCurrentIndex(String currentIndex)
    throws FinderException, EJBException
    {
        // A one-element array, because each of these statements uses only ?0.
        Object[] _args = {
          currentIndex
        };
        return RJSupport.executeRqlStatement(sFindByCurrentIndex, _args, sItemDescriptor, sFactory);
    }

    public Collection findByIndex(String index)
    throws FinderException, EJBException
    {
        Object[] _args = {
          index
        };
        return RJSupport.executeRqlStatement(sFindByIndex, _args, sItemDescriptor, sFactory);
    }

    public Collection findByName(String name)
    throws FinderException, EJBException
    {
        Object[] _args = {
          name
        };
        return RJSupport.executeRqlStatement(sFindByName, _args, sItemDescriptor, sFactory);
    }

    public Collection findByNullName()
    throws FinderException, EJBException
    {
        return RJSupport.executeRqlStatement(sFindByNullName, null, sItemDescriptor, sFactory);
    }

    public Collection findByPCDS(String projectCustomizationDataSelection)
    throws FinderException, EJBException
    {
        Object[] _args = {
          projectCustomizationDataSelection
        };
        return RJSupport.executeRqlStatement(sFindByPCDS, _args, sItemDescriptor, sFactory);
    }

    public Collection findBySearchEnvironment(String searchEnvironment)
    throws FinderException, EJBException
    {
        Object[] _args = {
          searchEnvironment
        };
        return RJSupport.executeRqlStatement(sFindBySearchEnvironment, _args, sItemDescriptor, sFactory);
    }

    public Collection findByTargetType(String targetType)
    throws FinderException, EJBException
    {
        Object[] _args = {
          targetType
        };
        return RJSupport.executeRqlStatement(sFindByTargetType, _args, sItemDescriptor, sFactory);
    }

    /**
     * Wraps RepositoryItems so they implement this bean's interface
     *
     * @param pRepositoryItems the repository items
     */
    public Collection wrapRepositoryItems(Collection pRepositoryItems) {
        Collection coll = new ArrayList();
        for (Iterator it = pRepositoryItems.iterator(); it.hasNext();) {
            // Input order is kept; null elements become null entries, and a null collection throws
            // NullPointerException.
            coll.add(wrapRepositoryItem((RepositoryItem) it.next()));
        }
        return coll;
    }

    /**
     * Wrap a single RepositoryItem and return this bean's interface
     *
     * @param pRepositoryItem the repository item
     */
    public SearchProject wrapRepositoryItem(RepositoryItem pRepositoryItem) {
        return (SearchProject)sFactory.wrap(pRepositoryItem, false);
    }

    public void remove(Object primaryKey)
    throws RemoveException, EJBException
    {
        // Removes by key directly through RJSupport, without building a wrapper.
        RJSupport.removeInstance(sRepository, primaryKey, "searchProject", "atg.searchadmin.repository.beans.SearchProject");
    }
  
}
