package app.bank.decision;

import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;

import net.runelite.api.GameObject;

@Singleton
public class ObjectCache {

	private final Map<Integer, GameObject> objects = new HashMap<>();

	public void add(GameObject object) {
		objects.put(object.getId(), object);
	}

	public GameObject get(int id) {
		return objects.get(id);
	}

}
