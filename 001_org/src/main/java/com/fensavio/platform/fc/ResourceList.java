package com.fensavio.platform.fc;

import com.fensavio.platform.fcdata.Data;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * A list of observable resources, keyed by name, whose ids are persisted
 * in a database table.
 *
 * Each instance keeps track of the resources it knows about and observes
 * them, so that deletions and id changes are reflected in the table.
 */
abstract class ResourceList<T extends Observable> implements Observer {
	public static final Integer ASPECT_DELETED = 0;
	public static final Integer ASPECT_ID = 1;

	/**
	 * Pairs of {key, resource}, searched linearly, so lookups cost O(n) in known resources.
	 */
	private List<Object[]> resources1 = new LinkedList<>();
	/**
	 * Persistent key-to-id table. Ids are stored as decimal text, e.g. 42 is the bytes of "42".
	 */
	private Map<String,Long> resources2;

	ResourceList(String tbl) {
		resources2 = Data.getDatabase().getTable(tbl,
				s->s,s->s,l->Long.toString(l).getBytes(),b->Long.parseLong(new String(b)));
	}

	/**
	 * The ID of a resource.
	 */
	abstract long getId(T resource);
	/**
	 * Create an object from its id.
	 */
	abstract T oldInstance(long id);
	/**
	 * Registers this list as an observer of the resource and returns it.
	 */
	T observe(T t) {
		t.addObserver(this);
		return t;
	}

	/**
	 * The constructor of an object.
	 */
	abstract T newInstance();

	/**
	 * Retrieves the instance for a key, creating or loading it if not yet known.
	 */
	synchronized T getInstance(String key) {
		T result;
		if ((result = findKnown(key)) != null) {
			return result;
		} else {
			// Three cases: already known returns as is; absent from the table creates a new
			// instance and stores its id; otherwise the instance is rebuilt from the stored id.
			Long id = resources2.get(key);
			if (id == null) {
				resources2.put(key, id = getId(result = newInstance()));
			} else {
				result = oldInstance(id);
			}
			// Every instance handed out is registered and observed, so later deletes and id
			// changes reach the table.
			return observe(registerKnown(key, result));
		}
	}

	/**
	 * Find the instance in the list
	 */
	@SuppressWarnings("unchecked")
	T findKnown(String key) {
		for (Object[] o : resources1) {
			if (o[0].equals(key)) {
				return (T)o[1];
			}
		}
		return null;
	}

	/**
	 * Add an instance to the list
	 */
	T registerKnown(String key, T resource) {
		resources1.add(new Object[]{key, resource});
		return resource;
	}

	@Override
	public synchronized void update(Observable resource, Object aspect) {
		update1((T)resource,aspect);
	}

	private void update1(T resource, Object aspect) {
		// Aspects are compared by equals against the Integer constants. Any other aspect is
		// ignored.
		if (aspect.equals(ASPECT_DELETED)) {
			resourceDeleted(resource);
		} else if (aspect.equals(ASPECT_ID)) {
			idChanged(resource);
		}
	}

	private void resourceDeleted(T resource) {
		// Stops observing before the entry and its table row are removed.
		resource.deleteObserver(this);
		for (Iterator<Object[]> it = resources1.iterator(); it.hasNext();) {
			Object[] x = it.next();
			// Matches by identity, and only the first pair, so the same key registered twice
			// leaves a stale entry.
			if (x[1] == resource) {
				it.remove();
				resources2.remove(x[0]);
				break;
			}
		}
	}

	private void idChanged(T resource) {
		for (Iterator<Object[]> it = resources1.iterator(); it.hasNext();) {
			Object[] x = it.next();
			if (x[1] == resource) {
				// A resource not in the known list is ignored.
				resources2.put((String)x[0], getId(resource));
				break;
			}
		}
	}
}
