/*
 * Builds tracking entries, each a name plus an ordered list of name–value params, from a
 * configuration node tree and a map of raw data. The config-driven factory looks up each param's
 * raw value in the data by the param node's key attribute. It can rewrite that value through
 * value-replacement child nodes, and it repeats this for every ancestor node. The other two
 * factories copy every map entry unchanged into params.
 */
package de.talnolor.tracking.data;

import base.core.tracking.config.xml.ConfigNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class TrackingEntry implements Serializable
{
	private static final long serialVersionUID = -160756001785435842L;

	public String name;
	public List<TrackingParam> params;

	public TrackingEntry(String name)
	{
		this.name = name;
		this.params = new ArrayList<TrackingParam>();
	}

	/**
	 * Returns the node's out attribute, or its key attribute when out is missing or empty; e.g.
	 * out="" and key="page" gives "page".
	 */
	public static String resolveOutput(ConfigNode node)
	{
		String out = node.attributes.get("out");
		if (out == null || out.length() <= 0)
		{
			out = node.attributes.get("key");
		}
		return out;
	}

	public static TrackingEntry createFrom(ConfigNode entryConfig, Map<String, String> data)
	{
		TrackingEntry entry = new TrackingEntry(resolveOutput(entryConfig));

		// With empty data no params are added and the parent chain is not visited, so the entry
		// carries only its name.
		if (data.size() > 0)
		{
			do
			{
				for (ConfigNode paramConfig : entryConfig.children)
				{
					if ("param".equals(paramConfig.name))
					{
						String name = data.get(paramConfig.attributes.get("key"));
						if (name != null)
						{
							for (ConfigNode valueReplacement : paramConfig.children)
							{
								if ("value-replacement".equals(valueReplacement.name))
								{
									String value = valueReplacement.attributes.get("key");
									// The loop does not stop on a match, so a later
									// value-replacement is compared against the value already
									// replaced by an earlier one.
									if (name.equals(value))
									{
										name = resolveOutput(valueReplacement);
									}
								}
							}
						}
						if (name != null)
						{
							TrackingParam p = new TrackingParam(resolveOutput(paramConfig), name);
							entry.params.add(p);
						}
					}
				}
				// continue with the params inherited from the parent node
				entryConfig = entryConfig.parent;
			}
			while (entryConfig != null);
		}

		return entry;
	}

	public String getName()
	{
		return name;
	}

	public List<TrackingParam> getParams()
	{
		return params;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public static TrackingEntry createFrom(ConfigNode entryConfig, String part, Map<String, String> data)
	{
		// The name joins the output name and part with a hyphen, e.g. "search" and "start" give
		// "search-start"; params follow the map's iteration order.
		TrackingEntry entry = new TrackingEntry(resolveOutput(entryConfig) + "-" + part);

		Set<String> keySet = data.keySet();
		for (String key : keySet)
		{
			TrackingParam p = new TrackingParam(key, data.get(key));
			entry.params.add(p);
		}

		return entry;
	}

	public static TrackingEntry createFrom(String gaId, Map<String, String> data)
	{
		TrackingEntry entry = new TrackingEntry(gaId);

		Set<Entry<String, String>> entrySet = data.entrySet();
		for (Entry<String, String> entry2 : entrySet)
		{
			TrackingParam p = new TrackingParam(entry2.getKey(), entry2.getValue());
			entry.params.add(p);
		}

		return entry;
	}
}
