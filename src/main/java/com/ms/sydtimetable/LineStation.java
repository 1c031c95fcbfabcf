/*
 * Holds a fixed, in-memory table of lines, each an ordered list of station names, plus side tables
 * keyed by station name or line code, and answers lookups and simple route questions from them.
 * Every field and method is static, so all callers share one copy that the static block fills once
 * when the class is initialized. lineStations drives GetServingLines, which in turn feeds
 * IsOnSameLine, GetCommonStation and GetStationsRequired; the last of these chains the others to
 * list a start, the stations where the serving lines change, a shared non-loop station and an end.
 * The coordinate table feeds getDistance and getNearestStations, which rank stations by
 * great-circle distance from a point. GetServingLines, IsLoopStation and GetZone first cut a " -
 * ARR" or " - DEP" suffix from a name, while the other name lookups use the name exactly as given.
 */
package com.ms.sydtimetable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Declared final and built only from static fields and static methods, so there is one shared copy
 * of every table for the whole program. Creating an instance gives no separate data.
 */
public final class LineStation {
	
	/**
	 * Maps a line code to its stations in list order. GetStationsForLine hands out these same list
	 * objects and SetStationsForLine replaces them. GetServingLines scans every entry, so this map
	 * is the single source of line membership. Iteration order is HashMap order, which is
	 * unspecified.
	 */
	static HashMap<String, ArrayList<String>> lineStations = new HashMap<>();
	/**
	 * Maps a line code to a display name. GetLineName searches the values and getAllLines copies
	 * the keys. It has fifteen entries and no 02CRB, although lineStations holds a list for 02CRB.
	 */
	static HashMap<String, String> lineCode = new HashMap<>();
	/**
	 * Line code to an id string, read through GetLineID. A code that is not a key gives null.
	 */
	static HashMap<String, String> lineCodeIdData = new HashMap<>();
	/**
	 * Line code to a second id string, read through GetLineMain. It has the same seventeen keys as
	 * lineCodeIdData, but different values.
	 */
	static HashMap<String, String> lineMain = new HashMap<>();
	/**
	 * Maps a line code to another line code. The static block stores one pair, from 02SPT to
	 * 02FKN.
	 */
	static HashMap<String, String> linesRequiringConnection = new HashMap<>();
	/**
	 * Names that GetCommonStation drops from its results, so a shared station it returns is never
	 * one of these. IsLoopStation checks this list after stripping an arrival or departure suffix.
	 */
	static ArrayList<String> loopStations = new ArrayList<>();
	/**
	 * Checked by IsPremiumStation with an exact, case-sensitive contains, so a name that still
	 * carries " - ARR" or " - DEP" is not found.
	 */
	static ArrayList<String> premiumStations = new ArrayList<>();
	/**
	 * Station name to an id string, read through GetStationId by exact key with no suffix
	 * stripping.
	 */
	static HashMap<String, String> stationIds = new HashMap<>();
	/**
	 * Line code to a one-letter value, "H" or "R", which GetCityDirection returns unchanged.
	 */
	static HashMap<String, String> lineDirection = new HashMap<>();
	/**
	 * Station name to a "latitude,longitude" string in decimal degrees. getNearestStations splits
	 * each value on the comma and parses both halves, so each value needs two comma-separated
	 * numbers. Otherwise the parse throws.
	 */
	private static HashMap<String, String> stationCoords = new HashMap<>();
	/**
	 * Station name to zone text such as "1", "2" or "1, 2". GetZone puts "Zone " in front of it
	 * and returns the result as display text.
	 */
	private static HashMap<String, String> stationZones = new HashMap<>();
	
	/**
	 * Returns the private map itself rather than a new map. A caller that puts or removes entries
	 * changes what GetStationCoords and getNearestStations see.
	 */
	public static HashMap<String, String> getStationCoords() {
		return stationCoords;
	}
	
	/**
	 * Exact-name lookup with no suffix stripping, giving null for an unknown name. So "Richmond -
	 * ARR" gives null even though "Richmond" has coordinates.
	 */
	public static String GetStationCoords(String stationName) {
		return stationCoords.get(stationName);
	}
	
	/**
	 * Returns the stored id string for the code, or null when the code is not one of the seventeen
	 * keys.
	 */
	public static String GetLineID(String lineCode) {
		return lineCodeIdData.get(lineCode);
	}
	
	/**
	 * Returns "H", "R" or null. 02CRB gives null, because it has a station list but no direction
	 * entry.
	 */
	public static String GetCityDirection(String lineCode) {
		return lineDirection.get(lineCode);
	}
	
	/**
	 * Looks up lineMain, whose keys include 02CRB and 02ain as well as every code in lineCode. Any
	 * other code gives null.
	 */
	public static String GetLineMain(String lineCode) {
		return lineMain.get(lineCode);
	}
	
	/**
	 * Returns the zero-based index of the first exact match in the line's list, or -1 if the name
	 * is absent; suffixes are not stripped. Example: "Richmond" on 02SDM gives 12, counting
	 * Sandringham as 0. The code must be a key of lineStations, because a null list makes the size
	 * call throw NullPointerException.
	 */
	public static int GetPosition(String stationName, String lineCode)
	{
		ArrayList<String> stations = lineStations.get(lineCode);
		for (int j = 0; j < stations.size(); j++)
		{
			if (stationName.equals(stations.get(j))) return j;
		}
		
		return -1;
	}
	
	/**
	 * A linear contains over the 76 names added in the static block. The match is exact, so case
	 * and any suffix must agree.
	 */
	public static boolean IsPremiumStation(String stationName) {
		return premiumStations.contains(stationName);
	}
	
	/**
	 * Returns the stored list itself, or null for an unknown code. Adding, removing or reordering
	 * its elements changes the shared data that GetServingLines, GetPosition and
	 * GetStationsRequired read.
	 */
	public static ArrayList<String> GetStationsForLine(String lineCode) {
		return lineStations.get(lineCode);
	}
	
	/**
	 * Stores the caller's list object and replaces any earlier list for that code, so the caller's
	 * later edits to the list show up in every lookup. A new code added here is seen by
	 * GetServingLines and GetCommonStation, but not by getAllLines or GetLineName, which read
	 * lineCode.
	 */
	public static void SetStationsForLine(String lineCode, ArrayList<String> stations) {
		lineStations.put(lineCode, stations);
	}
	
	/**
	 * Cuts the name at the first " - ARR", or failing that at the first " - DEP", then collects
	 * every line whose list holds the bare name exactly. Example: "Frankston - DEP" becomes
	 * "Frankston" and yields 02FKN and 02SPT. The result follows HashMap iteration over
	 * lineStations, and an unknown name gives an empty list, never null.
	 */
	public static ArrayList<String> GetServingLines(String stationName) {
		if (stationName.indexOf(" - ARR") != -1) stationName = stationName.substring(0, stationName.indexOf(" - ARR"));
		else if (stationName.indexOf(" - DEP") != -1) stationName = stationName.substring(0, stationName.indexOf(" - DEP"));
		
		ArrayList<String> lines = new ArrayList<>();
		for (Map.Entry<String, ArrayList<String>> entry : lineStations.entrySet())
		{
			String lineCode = entry.getKey();
			ArrayList<String> tmpStations = entry.getValue();
			
			for (int i = 0; i < tmpStations.size(); i++)
			{
				// The comparison is exact and case-sensitive against the stripped name, so a list
				// entry must match the caller's spelling in full.
				if (stationName.equals(tmpStations.get(i))) {
					lines.add(lineCode);
					// Stops at the first match, so a line whose list repeats a name is still added
					// only once.
					break;
				}
			}
		}
		
		return lines;
	}
	
	/**
	 * True when at least one line code serves both names. Both names go through GetServingLines,
	 * so suffixes are ignored. Example: Alamein and Belgrave give false, because they lie only on
	 * 02ALM and 02BEL, even though those lines share Camberwell.
	 */
	public static boolean IsOnSameLine(String stationA, String stationB) {
		List<String> commonLines = intersection(LineStation.GetServingLines(stationA), LineStation.GetServingLines(stationB));
		return commonLines.size() > 0;
	}
	
	/**
	 * Keeps the elements of list1 that list2 contains, in list1's order and with any repeats from
	 * list1. contains uses equals, and the cost grows with the product of the two sizes.
	 */
	private static<T> List<T> intersection(List<T> list1, List<T> list2) {
	    List<T> list = new ArrayList<T>();

	    for (T t : list1) {
	        if(list2.contains(t)) {
	            list.add(t);
	        }
	    }

	    return list;
	}
	
	/**
	 * Keeps the elements of list1 that list2 does not contain, in list1's order. Example:
	 * complement([02FKN, 02SPT], [02SPT]) gives [02FKN].
	 */
	private static<T> List<T> complement(List<T> list1, List<T> list2) {
	    List<T> list = new ArrayList<T>();

	    for (T t : list1) {
	        if(!list2.contains(t)) {
	            list.add(t);
	        }
	    }
	    
	    return list;
	}
	
	/**
	 * Builds [stationA, change stations..., shared station, stationB]. When the two stations
	 * already share a non-loop station, the middle is that one station. Otherwise it walks from
	 * stationA along its lines, collecting each station where the number of serving lines changes,
	 * until the current station and stationB have a shared station, or until a pass finds no new
	 * change station, which leaves out the shared one. Example with the built-in
	 * data: Stony Point to Sandringham gives [Stony Point, Frankston, South Yarra, Sandringham].
	 */
	public static ArrayList<String> GetStationsRequired(String stationA, String stationB) {
		// A new list on each call. During the walk a name is added only after a contains check,
		// but the start, the shared station and the end are added without one.
		ArrayList<String> requiredStations = new ArrayList<>();
		// Gathers, for each change station found, the line codes that differ between the pass's
		// starting lines and that station's lines, as computed by complement.
		ArrayList<String> connectionPoints = new ArrayList<>();
		
		// stationA is reused below as the walk's current station, so the caller's start is
		// recorded here before it can be overwritten.
		requiredStations.add(stationA);
		
		// With the built-in lists, every line except 02SPT contains Flinders Street, which is not
		// a loop station. So this is empty only when one side is served by 02SPT alone or by no line.
		ArrayList<String> stations = GetCommonStation(stationA, stationB);
		// Empty means that no pair of lines, one through each end, shares a non-loop station. The
		// walk below then looks for stations where the start can move onto other lines.
		if (stations.size() == 0) {
			String previousStation;
			do {
				previousStation = stationA;
				// Walk along each serving line until the set of serving lines changes
				ArrayList<String> lines = GetServingLines(stationA);
				// lines stays fixed for the whole pass even after stationA moves, so each line is
				// compared against the line count of the station where the pass began. Once an
				// earlier line in the pass has moved stationA, each later line searches for the
				// new stationA instead.
				for (int i = 0; i < lines.size(); i++)
				{
					// This is the shared stored list. The subList below is a view of it and
					// nothing here writes to it.
					List<String> lineStationSequence = GetStationsForLine(lines.get(i));
					// Trims the sequence to start at stationA, so only stations after it on that
					// line are walked. If stationA is not on this line, or carries a suffix that
					// exact equals does not match, the full line is walked from index 0.
					for (int j = 0; j < lineStationSequence.size(); j++)
					{
						if (lineStationSequence.get(j).equals(stationA)) {
							// The view begins at index j, so stationA itself is the first station
							// compared in the loop below.
							lineStationSequence = lineStationSequence.subList(j, lineStationSequence.size());
							break;
						}
					}
					// Reset for each line, so each line yields at most one change station per
					// pass.
					boolean connectionPointFound = false;
					for (String lineStation : lineStationSequence)
					{
						// The first station checked is normally stationA, whose count equals
						// lines.size() when it has not moved in this pass. If it has moved, it is
						// already in requiredStations, and the contains check below stops this
						// line.
						ArrayList<String> linesServingThisStation = GetServingLines(lineStation);

						// Only the number of serving lines is compared, not which lines they are,
						// so a station served by the same count of different lines is walked past.
						// A smaller count means at least one starting line does not serve this
						// station.
						if (lines.size() > linesServingThisStation.size())
						{
							// Records the starting lines that this station lacks.
							connectionPoints.addAll(complement(lines, linesServingThisStation));
							
							// A station already in the result stops this line without moving
							// stationA, which keeps the walk from revisiting a station. Each move
							// adds a new name, so the number of moves is bounded by the number of
							// distinct stations, and the do-while always ends.
							if (!requiredStations.contains(lineStation)) requiredStations.add(lineStation);
							else break;
							
							// Moving stationA here changes where later lines of this pass start
							// and where the next pass begins.
							stationA = lineStation;
							connectionPointFound = true;
						}
						else if (lines.size() < linesServingThisStation.size())
						{
							// A larger count means at least one line serves this station that did
							// not serve the start. From Stony Point this records 02FKN at
							// Frankston, the first station where a second line appears.
							connectionPoints.addAll(complement(linesServingThisStation, lines));
							
							if (!requiredStations.contains(lineStation)) requiredStations.add(lineStation);
							else break;
							
							// Same move as in the branch above, so growing and shrinking line
							// counts both end the walk along this line at the station where the
							// count changed.
							stationA = lineStation;
							connectionPointFound = true;
						}
						
						// Leaves this line after its first change station. The next line of the
						// pass, if any, carries on from the moved stationA.
						if (connectionPointFound) break;

					}
				}
				
				// The do-while ends when the moved stationA and stationB share a non-loop station,
				// or when a pass did not move stationA, as every later pass would repeat it (a name
				// on no line).
				stations = GetCommonStation(stationA, stationB);
			} while (stations.size() <= 0 && !stationA.equals(previousStation));
			
			// When the walk ends without a shared station, stationB follows the change stations
			// directly. Otherwise the first entry is taken, which is the first non-loop station in
			// GetCommonStation's order, so the choice can depend on which line GetServingLines
			// lists first.
			if (stations.size() > 0) requiredStations.add(stations.get(0));
		}
		else requiredStations.add(stations.get(0));
		
		// stationB is appended without a duplicate check, so the list can hold the same name twice
		// when stationB equals the start or the shared station.
		requiredStations.add(stationB);
		
		return requiredStations;
	}
	
	/**
	 * Collects, for each pair made of a line through stationA and a line through stationB, the
	 * stations both lists hold, in the order of stationA's line, without repeats and without loop
	 * stations. Example: Frankston and Sandringham give South Yarra, Richmond and Flinders Street
	 * from 02FKN against 02SDM, while Southern Cross is dropped as a loop station. A name on no
	 * line gives an empty list.
	 */
	public static ArrayList<String> GetCommonStation(String stationA, String stationB) {
		ArrayList<String> commonStation = new ArrayList<>();
		
		ArrayList<String> linesA = GetServingLines(stationA);
		ArrayList<String> linesB = GetServingLines(stationB);
		// Pairs are visited in the HashMap order of both line lists, and that order decides which
		// shared station comes first in the result.
		for (int i = 0; i < linesA.size(); i++)
		{
			List<String> tmpStations = GetStationsForLine(linesA.get(i));
			
			for (int j = 0; j < linesB.size(); j++)
			{
				List<String> tmpStations2 = GetStationsForLine(linesB.get(j));
				
				// intersection keeps the order of tmpStations, the line through stationA, so
				// within one pair the stations appear as they do on that line.
				List<String> temp = intersection(tmpStations, tmpStations2);
						
				for (int k = 0; k < temp.size(); k++)
				{
					// The contains check keeps each name once when several pairs share it, as with
					// Flinders Street, which every list except 02SPT contains.
					if (!commonStation.contains(temp.get(k)) && !IsLoopStation(temp.get(k))) commonStation.add(temp.get(k));
				}

			}
		}
		
		return commonStation;
	}

	/**
	 * Strips a suffix the same way GetServingLines does, then checks the four names in
	 * loopStations. Example: "Flagstaff - ARR" gives true.
	 */
	public static boolean IsLoopStation(String stationName) {
		if (stationName.indexOf(" - ARR") != -1) stationName = stationName.substring(0, stationName.indexOf(" - ARR"));
		else if (stationName.indexOf(" - DEP") != -1) stationName = stationName.substring(0, stationName.indexOf(" - DEP"));
		
		return loopStations.contains(stationName);
	}
	
	/**
	 * Exact lookup, so a suffixed or unknown name gives null.
	 */
	public static String GetStationId(String stationName) {
		return stationIds.get(stationName);
	}
	
	/**
	 * Takes a display name and returns its line code, or null.
	 * Example: "Frankston" gives "02FKN". A null argument matches nothing and also gives null,
	 * since value.equals(null) is false.
	 */
	public static String GetLineName(String displayName)
	{
		// A linear scan of the display names with case-sensitive equals. The stored names are
		// distinct, so at most one code can match.
		for (Map.Entry<String, String> entry : lineCode.entrySet())
		{
			String code = entry.getKey();
			String value = entry.getValue();
			if (value.equals(displayName)) return code;
		}

		return null;
	}

	/**
	 * Haversine great-circle distance in kilometres between two points given in decimal degrees,
	 * on a sphere of radius 6371 km. Example: Flinders Street (-37.818308, 144.966967) to Southern
	 * Cross (-37.817933, 144.951409) comes to about 1.37 km.
	 */
	public static double getDistance(double lat1, double lon1, double lat2, double lon2) {
		double R = 6371; // km	unit
		// The differences are taken in degrees and then converted. The latitudes are converted
		// separately below, because the cosine terms need them in radians.
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);

		lat1 = Math.toRadians(lat1);
		lat2 = Math.toRadians(lat2);
		
		// a is the square of half the chord length between the two points on a unit sphere, and
		// lies between 0 and 1.
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
				Math.sin(dLon / 2) * Math.sin(dLon / 2) * Math.cos(lat1) * Math.cos(lat2);
		// c is the central angle in radians, and multiplying it by R turns it into kilometres.
		double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		
		return R * c;
	}
	
	/**
	 * Returns "Zone " followed by the stored text, or an empty string rather than null for a name
	 * without an entry. Example: "Sunshine - DEP" is stripped to "Sunshine" and gives "Zone 1, 2".
	 */
	public static String GetZone(String station) {
		if (station.indexOf(" - ARR") != -1) station = station.substring(0, station.indexOf(" - ARR"));
		else if (station.indexOf(" - DEP") != -1) station = station.substring(0, station.indexOf(" - DEP"));
		
		if (stationZones.containsKey(station)) return "Zone " + stationZones.get(station);
		else return "";
	}
	
	/**
	 * Ranks every entry of stationCoords by haversine distance from the given point and returns up
	 * to five names, nearest first. The TreeMap is keyed by distance, so of two stations at
	 * exactly the same distance only the one put last is kept. Fewer than five coordinate entries
	 * give a shorter list.
	 */
	public static ArrayList<String> getNearestStations(double curLat, double curLon) {
		TreeMap<Double, String> stationDistances = new TreeMap<Double, String>();
		ArrayList<String> nearestStations = new ArrayList<>();
		
		for (Map.Entry<String, String> entry : stationCoords.entrySet()) {
			String stationName = entry.getKey();
			// This local array shadows the stationCoords field inside the loop. Index 0 is
			// latitude and index 1 is longitude, matching the argument order of getDistance.
			String[] stationCoords = entry.getValue().split(",");
			double dist = getDistance(curLat, curLon, Double.parseDouble(stationCoords[0]), Double.parseDouble(stationCoords[1]));
			
			// TreeMap.values() returns values in ascending key order, so the loop below reads
			// names from nearest to farthest.
			stationDistances.put(dist, stationName);
		}
		
		int i = 0;
		for (String stationName : stationDistances.values()) {
			nearestStations.add(stationName);
			i++;
			// The break after the fifth name sets the size of the result, so this constant
			// controls how many names callers receive.
			if (i == 5) break;
		}
		
		return nearestStations;
	}
	
	/**
	 * Copies the keys of lineCode into a new list in HashMap order, so callers may change the list
	 * without touching the table. It yields fifteen codes. 02CRB, 02ain and any code added only
	 * through SetStationsForLine are not among them.
	 */
	public static ArrayList<String> getAllLines() {
		ArrayList<String> allLines = new ArrayList<>();
		for (String line : lineCode.keySet()) {
			allLines.add(line);
		}
		
		return allLines;
	}

	static {
		/* Start of line city direction data */
		lineDirection.put("02ALM", "H");
		// The static block runs once, after the field initializers above have created every map
		// and list, so none of these puts meets a null field. Each code in lineCode gets a
		// direction here, and 02CRB gets none.
		lineDirection.put("02BEL", "R");
		lineDirection.put("02LIL", "R");
		lineDirection.put("02GLW", "H");
		lineDirection.put("02BDM", "R");
		lineDirection.put("02FKN", "H");
		lineDirection.put("02HBG", "H");
		lineDirection.put("02PKM", "H");
		lineDirection.put("02SDM", "R");
		lineDirection.put("02EPP", "H");
		lineDirection.put("02SPT", "H");
		lineDirection.put("02SYM", "H");
		lineDirection.put("02UFD", "R");
		lineDirection.put("02WBE", "H");
		lineDirection.put("02WMN", "H");
		
		// Display names that GetLineName matches exactly, including case.
		lineCode.put("02LIL", "Lilydale");
		lineCode.put("02BEL", "Belgrave");
		lineCode.put("02ALM", "Alamein");
		lineCode.put("02GLW", "Glen Waverley");
		lineCode.put("02BDM", "Cragieburn");
		lineCode.put("02FKN", "Frankston");
		lineCode.put("02HBG", "Hurstbridge");
		lineCode.put("02PKM", "Pakenham");
		lineCode.put("02SDM", "Sandringham");
		lineCode.put("02EPP", "South Morang");
		lineCode.put("02SPT", "Stony Point");
		lineCode.put("02SYM", "Sunbury");
		lineCode.put("02UFD", "Upfield");
		lineCode.put("02WBE", "Werribee");
		lineCode.put("02WMN", "Williamstown");
		
		// Names here are exact keys for GetStationId. Each value is returned as stored, with no
		// parsing.
		stationIds.put("Aircraft", "19924");
		stationIds.put("Alamein", "19847");
		stationIds.put("Albion", "20004");
		stationIds.put("Alphington", "19931");
		stationIds.put("Altona", "19926");
		stationIds.put("Anstey", "19967");
		stationIds.put("Armadale", "19945");
		stationIds.put("Ascot Vale", "20039");
		stationIds.put("Ashburton", "19848");
		stationIds.put("Aspendale", "19862");
		stationIds.put("Auburn", "19903");
		stationIds.put("Balaclava", "19956");
		stationIds.put("Batman", "19964");
		stationIds.put("Baxter", "19834");
		stationIds.put("Bayswater", "19870");
		stationIds.put("Beaconsfield", "19882");
		stationIds.put("Belgrave", "19844");
		stationIds.put("Bell", "20013");
		stationIds.put("Bentleigh", "19939");
		stationIds.put("Berwick", "19883");
		stationIds.put("Bittern", "19830");
		stationIds.put("Blackburn", "19898");
		stationIds.put("Bonbeach", "19859");
		stationIds.put("Boronia", "19869");
		stationIds.put("Box Hill", "20042");
		stationIds.put("Brighton Beach", "19950");
		stationIds.put("Broadmeadows", "20030");
		stationIds.put("Brunswick", "19968");
		stationIds.put("Burnley", "19906");
		stationIds.put("Burwood", "19849");
		stationIds.put("Camberwell", "19853");
		stationIds.put("Canterbury", "19893");
		stationIds.put("Cardinia Road", "45794");
		stationIds.put("Carnegie", "19920");
		stationIds.put("Carrum", "19858");
		stationIds.put("Caulfield", "19943");
		stationIds.put("Chatham", "19894");
		stationIds.put("Chelsea", "19860");
		stationIds.put("Cheltenham", "19866");
		stationIds.put("Clayton", "19915");
		stationIds.put("Clayton", "19915");
		stationIds.put("Clifton Hill", "19974");
		stationIds.put("Coburg", "19965");
		stationIds.put("Collingwood", "19976");
		stationIds.put("Coolaroo", "44817");
		stationIds.put("Craigieburn", "40221");
		stationIds.put("Cranbourne", "19886");
		stationIds.put("Crib Point", "19828");
		stationIds.put("Croxton", "20015");
		stationIds.put("Croydon", "19878");
		stationIds.put("Dandenong", "19888");
		stationIds.put("Darebin", "19932");
		stationIds.put("Darling", "19837");
		stationIds.put("Dennis", "19929");
		stationIds.put("Diamond Creek", "19988");
		stationIds.put("Diggers Rest", "15353");
		stationIds.put("Eaglemont", "19934");
		stationIds.put("East Camberwell", "19892");
		stationIds.put("East Malvern", "19838");
		stationIds.put("East Richmond", "19907");
		stationIds.put("Edithvale", "19861");
		stationIds.put("Elsternwick", "19954");
		stationIds.put("Eltham", "19987");
		stationIds.put("Epping", "20005");
		stationIds.put("Essendon", "20037");
		stationIds.put("Fairfield", "19930");
		stationIds.put("Fawkner", "19962");
		stationIds.put("Ferntree Gully", "19868");
		stationIds.put("Flagstaff", "19841");
		stationIds.put("Flemington Bridge", "19971");
		stationIds.put("Flinders Street", "19854");
		stationIds.put("Footscray", "20025");
		stationIds.put("Frankston", "19855");
		stationIds.put("Gardenvale", "19953");
		stationIds.put("Gardiner", "19912");
		stationIds.put("Ginifer", "20003");
		stationIds.put("Glen Iris", "19835");
		stationIds.put("Glen Waverley", "19873");
		stationIds.put("Glenbervie", "20036");
		stationIds.put("Glenferrie", "19904");
		stationIds.put("Glenhuntly", "19942");
		stationIds.put("Glenroy", "20032");
		stationIds.put("Gowrie", "19961");
		stationIds.put("Greensborough", "19985");
		stationIds.put("Hallam", "19885");
		stationIds.put("Hampton", "19949");
		stationIds.put("Hartwell", "19850");
		stationIds.put("Hastings", "19831");
		stationIds.put("Hawksburn", "19947");
		stationIds.put("Hawthorn", "19905");
		stationIds.put("Heatherdale", "19901");
		stationIds.put("Heathmont", "19871");
		stationIds.put("Heidelberg", "19935");
		stationIds.put("Heyington", "19909");
		stationIds.put("Highett", "19872");
		stationIds.put("Holmesglen", "19839");
		stationIds.put("Hoppers Crossing", "19922");
		stationIds.put("Hughesdale", "19918");
		stationIds.put("Huntingdale", "19916");
		stationIds.put("Hurstbridge", "19990");
		stationIds.put("Ivanhoe", "19933");
		stationIds.put("Jacana", "20031");
		stationIds.put("Jewell", "19969");
		stationIds.put("Jolimont-MCG", "19979");
		stationIds.put("Jordanville", "19840");
		stationIds.put("Kananook", "19856");
		stationIds.put("Keilor Plains", "20001");
		stationIds.put("Kensington", "20041");
		stationIds.put("Keon Park", "20008");
		stationIds.put("Kooyong", "19910");
		stationIds.put("Laburnum", "19897");
		stationIds.put("Lalor", "20006");
		stationIds.put("Laverton", "19923");
		stationIds.put("Leawarra", "19836");
		stationIds.put("Lilydale", "19876");
		stationIds.put("Lynbrook", "45793");
		stationIds.put("Macaulay", "19972");
		stationIds.put("Macleod", "19983");
		stationIds.put("Malvern", "19944");
		stationIds.put("McKinnon", "19940");
		stationIds.put("Melbourne Central", "19842");
		stationIds.put("Mentone", "19865");
		stationIds.put("Merinda Park", "19887");
		stationIds.put("Merlynston", "19963");
		stationIds.put("Merri", "20017");
		stationIds.put("Middle Brighton", "19951");
		stationIds.put("Middle Footscray", "20024");
		stationIds.put("Mitcham", "19900");
		stationIds.put("Mont Albert", "19896");
		stationIds.put("Montmorency", "19986");
		stationIds.put("Moonee Ponds", "20038");
		stationIds.put("Moorabbin", "19937");
		stationIds.put("Mooroolbark", "19877");
		stationIds.put("Mordialloc", "19863");
		stationIds.put("Moreland", "19966");
		stationIds.put("Morradoo", "19829");
		stationIds.put("Mount Waverley", "19875");
		stationIds.put("Murrumbeena", "19919");
		stationIds.put("Narre Warren", "19884");
		stationIds.put("Newmarket", "20040");
		stationIds.put("Newport", "19994");
		stationIds.put("Noble Park", "19890");
		stationIds.put("North Brighton", "19952");
		stationIds.put("North Melbourne", "19973");
		stationIds.put("North Richmond", "19977");
		stationIds.put("North Williamstown", "19993");
		stationIds.put("Northcote", "20016");
		stationIds.put("Nunawading", "19899");
		stationIds.put("Oak Park", "20033");
		stationIds.put("Oakleigh", "19917");
		stationIds.put("Officer", "19881");
		stationIds.put("Ormond", "19941");
		stationIds.put("Pakenham", "19880");
		stationIds.put("Parkdale", "19864");
		stationIds.put("Parliament", "19843");
		stationIds.put("Pascoe Vale", "20034");
		stationIds.put("Patterson", "19938");
		stationIds.put("Prahran", "19958");
		stationIds.put("Preston", "20012");
		stationIds.put("Regent", "20011");
		stationIds.put("Reservoir", "20010");
		stationIds.put("Richmond", "19908");
		stationIds.put("Ringwood East", "19879");
		stationIds.put("Ringwood", "19902");
		stationIds.put("Ripponlea", "19955");
		stationIds.put("Riversdale", "19852");
		stationIds.put("Rosanna", "19936");
		stationIds.put("Roxburgh Park", "40220");
		stationIds.put("Royal Park", "19970");
		stationIds.put("Rushall", "20019");
		stationIds.put("Ruthven", "20009");
		stationIds.put("Sandown Park", "19891");
		stationIds.put("Sandringham", "19948");
		stationIds.put("Seaford", "19857");
		stationIds.put("Seaholme", "19927");
		stationIds.put("Seddon", "19997");
		stationIds.put("Flemington Racecourse", "20028");
		stationIds.put("Somerville", "19833");
		stationIds.put("South Kensington", "20026");
		stationIds.put("South Morang", "45795");
		stationIds.put("South Yarra", "19959");
		stationIds.put("Southern Cross", "22180");
		stationIds.put("Spotswood", "19995");
		stationIds.put("Springvale", "19913");
		stationIds.put("St Albans", "20002");
		stationIds.put("Stony Point", "19827");
		stationIds.put("Strathmore", "20035");
		stationIds.put("Sunbury", "15351");
		stationIds.put("Sunshine", "20021");
		stationIds.put("Surrey Hills", "19895");
		stationIds.put("Syndal", "19874");
		stationIds.put("Tecoma", "19845");
		stationIds.put("Thomastown", "20007");
		stationIds.put("Thornbury", "20014");
		stationIds.put("Toorak", "19946");
		stationIds.put("Tooronga", "19911");
		stationIds.put("Tottenham", "20022");
		stationIds.put("Tyabb", "19832");
		stationIds.put("Upfield", "19960");
		stationIds.put("Upper Ferntree Gully", "19867");
		stationIds.put("Upwey", "19846");
		stationIds.put("Victoria Park", "19975");
		stationIds.put("Watergardens", "20000");
		stationIds.put("Watsonia", "19984");
		stationIds.put("Wattle Glen", "19989");
		stationIds.put("Werribee", "19921");
		stationIds.put("West Footscray", "20023");
		stationIds.put("West Richmond", "19978");
		stationIds.put("Westall", "19914");
		stationIds.put("Westgarth", "19928");
		stationIds.put("Westona", "19925");
		stationIds.put("Williams Landing", "46468");
		stationIds.put("Williamstown Beach", "19992");
		stationIds.put("Williamstown", "19991");
		stationIds.put("Willison", "19851");
		stationIds.put("Windsor", "19957");
		stationIds.put("Yarraman", "19889");
		stationIds.put("Yarraville", "19996");
		
		// Premium stations
		premiumStations.add("Flinders Street");
		// IsPremiumStation scans this list in order with equals, so a name that is not here costs
		// a full pass over all 76 entries.
		premiumStations.add("Ashburton");
		premiumStations.add("Bayswater");
		premiumStations.add("Belgrave");
		premiumStations.add("Bell");
		premiumStations.add("Bentleigh");
		premiumStations.add("Berwick");
		premiumStations.add("Blackburn");
		premiumStations.add("Boronia");
		premiumStations.add("Box Hill");
		premiumStations.add("Brighton Beach");
		premiumStations.add("Broadmeadows");
		premiumStations.add("Burnley");
		premiumStations.add("Camberwell");
		premiumStations.add("Carrum");
		premiumStations.add("Caulfield");
		premiumStations.add("Cheltenham");
		premiumStations.add("Clayton");
		premiumStations.add("Clifton Hill");
		premiumStations.add("Coburg");
		premiumStations.add("Craigieburn");
		premiumStations.add("Cranbourne");
		premiumStations.add("Croydon");
		premiumStations.add("Dandenong");
		premiumStations.add("Darling");
		premiumStations.add("East Malvern");
		premiumStations.add("Elsternwick");
		premiumStations.add("Eltham");
		premiumStations.add("Epping");
		premiumStations.add("Essendon");
		premiumStations.add("Ferntree Gully");
		premiumStations.add("Footscray");
		premiumStations.add("Frankston");
		premiumStations.add("Glen Waverley");
		premiumStations.add("Glenferrie");
		premiumStations.add("Glenroy");
		premiumStations.add("Gowrie");
		premiumStations.add("Greensborough");
		premiumStations.add("Heidelberg");
		premiumStations.add("Ivanhoe");
		premiumStations.add("Laverton");
		premiumStations.add("Lilydale");
		premiumStations.add("Macleod");
		premiumStations.add("Mentone");
		premiumStations.add("Mitcham");
		premiumStations.add("Moorabbin");
		premiumStations.add("Mooroolbark");
		premiumStations.add("Mordialloc");
		premiumStations.add("Mount Waverley");
		premiumStations.add("Narre Warren");
		premiumStations.add("Newport");
		premiumStations.add("Noble Park");
		premiumStations.add("North Melbourne");
		premiumStations.add("Nunawading");
		premiumStations.add("Oakleigh");
		premiumStations.add("Pakenham");
		premiumStations.add("Preston");
		premiumStations.add("Reservoir");
		premiumStations.add("Richmond");
		premiumStations.add("Ringwood");
		premiumStations.add("St Albans");
		premiumStations.add("Sandringham");
		premiumStations.add("South Morang");
		premiumStations.add("South Yarra");
		premiumStations.add("Springvale");
		premiumStations.add("Sunbury");
		premiumStations.add("Sunshine");
		premiumStations.add("Surrey Hills");
		premiumStations.add("Thomastown");
		premiumStations.add("Upfield");
		premiumStations.add("Upper Ferntree Gully");
		premiumStations.add("Watsonia");
		premiumStations.add("Watergardens");
		premiumStations.add("Werribee");
		premiumStations.add("Westall");
		premiumStations.add("Williamstown");
		
		// Every line list except 02SDM and 02SPT contains all four of these names. Because
		// GetCommonStation excludes them, it never proposes a shared station inside this group.
		loopStations.add("Parliament");
		loopStations.add("Melbourne Central");
		loopStations.add("Flagstaff");
		loopStations.add("Southern Cross");
		
		/* Start of lines that require connection to another line */
		linesRequiringConnection.put("02SPT", "02FKN");

		/* Start of line ids */
		lineMain.put("02ALM", "1");
		// lineMain holds seventeen codes, two more than lineCode: 02CRB and 02ain.
		lineMain.put("02BEL", "2");
		lineMain.put("02BDM", "3");
		lineMain.put("02CRB", "4");
		lineMain.put("02ain", "1482");
		lineMain.put("02FKN", "6");
		lineMain.put("02GLW", "7");
		lineMain.put("02HBG", "8");
		lineMain.put("02LIL", "9");
		lineMain.put("02PKM", "11");
		lineMain.put("02SDM", "12");
		lineMain.put("02EPP", "5");
		lineMain.put("02SPT", "13");
		lineMain.put("02SYM", "14");
		lineMain.put("02UFD", "15");
		lineMain.put("02WBE", "16");
		lineMain.put("02WMN", "17");

		/* Start of line codes data */
		lineCodeIdData.put("02GLW", "40");
		// The same seventeen keys as lineMain. GetLineID reads this map.
		lineCodeIdData.put("02LIL", "1");
		lineCodeIdData.put("02ALM", "19");
		lineCodeIdData.put("02BEL", "20");
		lineCodeIdData.put("02BDM", "21");
		lineCodeIdData.put("02CRB", "22");
		lineCodeIdData.put("02ain", "3508");
		lineCodeIdData.put("02FKN", "24");
		lineCodeIdData.put("02HBG", "26");
		lineCodeIdData.put("02PKM", "27");
		lineCodeIdData.put("02SDM", "28");
		lineCodeIdData.put("02EPP", "23");
		lineCodeIdData.put("02SPT", "29");
		lineCodeIdData.put("02SYM", "30");
		lineCodeIdData.put("02UFD", "31");
		lineCodeIdData.put("02WBE", "32");
		lineCodeIdData.put("02WMN", "33");

		//Start of stations data
		ArrayList<String> stationsAlm = new ArrayList<>();
		// The order within each list matters. GetPosition returns indexes into it,
		// GetCommonStation reports shared stations in this order, and GetStationsRequired walks
		// only forward from the start station, so reordering a list changes their answers.
		stationsAlm.add("Alamein");
		stationsAlm.add("Ashburton");
		stationsAlm.add("Burwood");
		stationsAlm.add("Hartwell");
		stationsAlm.add("Willison");
		stationsAlm.add("Riversdale");
		stationsAlm.add("Camberwell");
		stationsAlm.add("Auburn");
		stationsAlm.add("Glenferrie");
		stationsAlm.add("Hawthorn");
		stationsAlm.add("Burnley");
		stationsAlm.add("East Richmond");
		stationsAlm.add("Richmond");
		stationsAlm.add("Parliament");
		stationsAlm.add("Melbourne Central");
		stationsAlm.add("Flagstaff");
		stationsAlm.add("Southern Cross");
		stationsAlm.add("Flinders Street");
		
		// The list object goes into the map directly, and GetStationsForLine later returns this
		// same object. Alamein to Belgrave gives [Alamein, Camberwell, Belgrave], because
		// Camberwell is the first station on this list that 02BEL also holds.
		lineStations.put("02ALM", stationsAlm);

		ArrayList<String> stationsBel = new ArrayList<>();
		stationsBel.add("Belgrave");
		stationsBel.add("Tecoma");
		stationsBel.add("Upwey");
		stationsBel.add("Upper Ferntree Gully");
		stationsBel.add("Ferntree Gully");
		stationsBel.add("Boronia");
		stationsBel.add("Bayswater");
		stationsBel.add("Heathmont");
		stationsBel.add("Ringwood");
		stationsBel.add("Heatherdale");
		stationsBel.add("Mitcham");
		stationsBel.add("Nunawading");
		stationsBel.add("Blackburn");
		stationsBel.add("Laburnum");
		stationsBel.add("Box Hill");
		stationsBel.add("Mont Albert");
		stationsBel.add("Surrey Hills");
		stationsBel.add("Chatham");
		stationsBel.add("Canterbury");
		stationsBel.add("East Camberwell");
		stationsBel.add("Camberwell");
		stationsBel.add("Auburn");
		stationsBel.add("Glenferrie");
		stationsBel.add("Hawthorn");
		stationsBel.add("Burnley");
		stationsBel.add("East Richmond");
		stationsBel.add("Richmond");
		stationsBel.add("Parliament");
		stationsBel.add("Melbourne Central");
		stationsBel.add("Flagstaff");
		stationsBel.add("Southern Cross");
		stationsBel.add("Flinders Street");
		// 02BEL and 02LIL hold the same stations from Ringwood to the end of both lists, so
		// Belgrave to Lilydale gives [Belgrave, Ringwood, Lilydale].
		lineStations.put("02BEL", stationsBel);

		ArrayList<String> stationsLil = new ArrayList<>();
		stationsLil.add("Lilydale");
		stationsLil.add("Mooroolbark");
		stationsLil.add("Croydon");
		stationsLil.add("Ringwood East");
		stationsLil.add("Ringwood");
		stationsLil.add("Heatherdale");
		stationsLil.add("Mitcham");
		stationsLil.add("Nunawading");
		stationsLil.add("Blackburn");
		stationsLil.add("Laburnum");
		stationsLil.add("Box Hill");
		stationsLil.add("Mont Albert");
		stationsLil.add("Surrey Hills");
		stationsLil.add("Chatham");
		stationsLil.add("Canterbury");
		stationsLil.add("East Camberwell");
		stationsLil.add("Camberwell");
		stationsLil.add("Auburn");
		stationsLil.add("Glenferrie");
		stationsLil.add("Hawthorn");
		stationsLil.add("Burnley");
		stationsLil.add("East Richmond");
		stationsLil.add("Richmond");
		stationsLil.add("Parliament");
		stationsLil.add("Melbourne Central");
		stationsLil.add("Flagstaff");
		stationsLil.add("Southern Cross");
		stationsLil.add("Flinders Street");
		// Positions are per list: GetPosition puts Ringwood at 4 on this line and at 8 on 02BEL.
		lineStations.put("02LIL", stationsLil);

		ArrayList<String> stationsBdm = new ArrayList<>();
		stationsBdm.add("Craigieburn");
		stationsBdm.add("Roxburgh Park");
		stationsBdm.add("Coolaroo");
		stationsBdm.add("Broadmeadows");
		stationsBdm.add("Jacana");
		stationsBdm.add("Glenroy");
		stationsBdm.add("Oak Park");
		stationsBdm.add("Pascoe Vale");
		stationsBdm.add("Strathmore");
		stationsBdm.add("Glenbervie");
		stationsBdm.add("Essendon");
		stationsBdm.add("Moonee Ponds");
		stationsBdm.add("Ascot Vale");
		stationsBdm.add("Newmarket");
		stationsBdm.add("Kensington");
		stationsBdm.add("North Melbourne");
		stationsBdm.add("Flagstaff");
		stationsBdm.add("Melbourne Central");
		stationsBdm.add("Parliament");
		stationsBdm.add("Southern Cross");
		stationsBdm.add("Flinders Street");
		// This list visits the loop stations in a different order from 02ALM, so GetPosition gives
		// them different indexes. Parliament is 18 here and 13 on 02ALM.
		lineStations.put("02BDM", stationsBdm);

		ArrayList<String> stationsCrb = new ArrayList<>();
		stationsCrb.add("Cranbourne");
		stationsCrb.add("Merinda Park");
		stationsCrb.add("Lynbrook");
		stationsCrb.add("Dandenong");
		stationsCrb.add("Yarraman");
		stationsCrb.add("Noble Park");
		stationsCrb.add("Sandown Park");
		stationsCrb.add("Springvale");
		stationsCrb.add("Westall");
		stationsCrb.add("Clayton");
		stationsCrb.add("Huntingdale");
		stationsCrb.add("Oakleigh");
		stationsCrb.add("Hughesdale");
		stationsCrb.add("Murrumbeena");
		stationsCrb.add("Carnegie");
		stationsCrb.add("Caulfield");
		stationsCrb.add("Malvern");
		stationsCrb.add("Armadale");
		stationsCrb.add("Toorak");
		stationsCrb.add("Hawksburn");
		stationsCrb.add("South Yarra");
		stationsCrb.add("Richmond");
		stationsCrb.add("Parliament");
		stationsCrb.add("Melbourne Central");
		stationsCrb.add("Flagstaff");
		stationsCrb.add("Southern Cross");
		stationsCrb.add("Flinders Street");
		// 02CRB has a station list but no lineCode or lineDirection entry, so GetServingLines can
		// return it while getAllLines and GetLineName never do. Cranbourne to Pakenham gives
		// [Cranbourne, Dandenong, Pakenham].
		lineStations.put("02CRB", stationsCrb);

		ArrayList<String> stationsFlemington = new ArrayList<String>();
		stationsFlemington.add("Flinders Street");
		stationsFlemington.add("Southern Cross");
		stationsFlemington.add("North Melbourne");
		stationsFlemington.add("Flemington Racecourse");

		ArrayList<String> stationsFkn = new ArrayList<>();
		stationsFkn.add("Frankston");
		stationsFkn.add("Kananook");
		stationsFkn.add("Seaford");
		stationsFkn.add("Carrum");
		stationsFkn.add("Bonbeach");
		stationsFkn.add("Chelsea");
		stationsFkn.add("Edithvale");
		stationsFkn.add("Aspendale");
		stationsFkn.add("Mordialloc");
		stationsFkn.add("Parkdale");
		stationsFkn.add("Mentone");
		stationsFkn.add("Cheltenham");
		stationsFkn.add("Highett");
		stationsFkn.add("Moorabbin");
		stationsFkn.add("Patterson");
		stationsFkn.add("Bentleigh");
		stationsFkn.add("McKinnon");
		stationsFkn.add("Ormond");
		stationsFkn.add("Glenhuntly");
		stationsFkn.add("Caulfield");
		stationsFkn.add("Malvern");
		stationsFkn.add("Armadale");
		stationsFkn.add("Toorak");
		stationsFkn.add("Hawksburn");
		stationsFkn.add("South Yarra");
		stationsFkn.add("Richmond");
		stationsFkn.add("Parliament");
		stationsFkn.add("Melbourne Central");
		stationsFkn.add("Flagstaff");
		stationsFkn.add("Southern Cross");
		stationsFkn.add("Flinders Street");
		// Frankston is the only name this list shares with 02SPT, so a walk from any 02SPT station
		// finds its change of line count there.
		lineStations.put("02FKN", stationsFkn);

		ArrayList<String> stationsGlw = new ArrayList<>();
		stationsGlw.add("Glen Waverley");
		stationsGlw.add("Syndal");
		stationsGlw.add("Mount Waverley");
		stationsGlw.add("Jordanville");
		stationsGlw.add("Holmesglen");
		stationsGlw.add("East Malvern");
		stationsGlw.add("Darling");
		stationsGlw.add("Glen Iris");
		stationsGlw.add("Gardiner");
		stationsGlw.add("Tooronga");
		stationsGlw.add("Kooyong");
		stationsGlw.add("Heyington");
		stationsGlw.add("Burnley");
		stationsGlw.add("East Richmond");
		stationsGlw.add("Richmond");
		stationsGlw.add("Parliament");
		stationsGlw.add("Melbourne Central");
		stationsGlw.add("Flagstaff");
		stationsGlw.add("Southern Cross");
		stationsGlw.add("Flinders Street");
		// Glen Waverley joins 02ALM, 02BEL and 02LIL at Burnley, so Glen Waverley to Alamein gives
		// [Glen Waverley, Burnley, Alamein].
		lineStations.put("02GLW", stationsGlw);

		ArrayList<String> stationsHbg = new ArrayList<>();
		stationsHbg.add("Hurstbridge");
		stationsHbg.add("Wattle Glen");
		stationsHbg.add("Diamond Creek");
		stationsHbg.add("Eltham");
		stationsHbg.add("Montmorency");
		stationsHbg.add("Greensborough");
		stationsHbg.add("Watsonia");
		stationsHbg.add("Macleod");
		stationsHbg.add("Rosanna");
		stationsHbg.add("Heidelberg");
		stationsHbg.add("Eaglemont");
		stationsHbg.add("Ivanhoe");
		stationsHbg.add("Darebin");
		stationsHbg.add("Alphington");
		stationsHbg.add("Fairfield");
		stationsHbg.add("Dennis");
		stationsHbg.add("Westgarth");
		stationsHbg.add("Clifton Hill");
		stationsHbg.add("Victoria Park");
		stationsHbg.add("Collingwood");
		stationsHbg.add("North Richmond");
		stationsHbg.add("West Richmond");
		stationsHbg.add("Jolimont-MCG");
		stationsHbg.add("Flinders Street");
		stationsHbg.add("Southern Cross");
		stationsHbg.add("Flagstaff");
		stationsHbg.add("Melbourne Central");
		stationsHbg.add("Parliament");
		// Like 02EPP, this list places Flinders Street before the loop stations, while 02ALM
		// places it last. Hurstbridge to South Morang gives [Hurstbridge, Clifton Hill, South
		// Morang].
		lineStations.put("02HBG", stationsHbg);

		ArrayList<String> stationsPkm = new ArrayList<>();
		stationsPkm.add("Pakenham");
		stationsPkm.add("Cardinia Road");
		stationsPkm.add("Officer");
		stationsPkm.add("Beaconsfield");
		stationsPkm.add("Berwick");
		stationsPkm.add("Narre Warren");
		stationsPkm.add("Hallam");
		stationsPkm.add("Dandenong");
		stationsPkm.add("Yarraman");
		stationsPkm.add("Noble Park");
		stationsPkm.add("Sandown Park");
		stationsPkm.add("Springvale");
		stationsPkm.add("Westall");
		stationsPkm.add("Clayton");
		stationsPkm.add("Huntingdale");
		stationsPkm.add("Oakleigh");
		stationsPkm.add("Hughesdale");
		stationsPkm.add("Murrumbeena");
		stationsPkm.add("Carnegie");
		stationsPkm.add("Caulfield");
		stationsPkm.add("Malvern");
		stationsPkm.add("Armadale");
		stationsPkm.add("Toorak");
		stationsPkm.add("Hawksburn");
		stationsPkm.add("South Yarra");
		stationsPkm.add("Richmond");
		stationsPkm.add("Parliament");
		stationsPkm.add("Melbourne Central");
		stationsPkm.add("Flagstaff");
		stationsPkm.add("Southern Cross");
		stationsPkm.add("Flinders Street");
		// This list matches 02CRB from Dandenong to the end, and 02FKN from Caulfield to the end.
		lineStations.put("02PKM", stationsPkm);

		ArrayList<String> stationsSdm = new ArrayList<>();
		stationsSdm.add("Sandringham");
		stationsSdm.add("Hampton");
		stationsSdm.add("Brighton Beach");
		stationsSdm.add("Middle Brighton");
		stationsSdm.add("North Brighton");
		stationsSdm.add("Gardenvale");
		stationsSdm.add("Elsternwick");
		stationsSdm.add("Ripponlea");
		stationsSdm.add("Balaclava");
		stationsSdm.add("Windsor");
		stationsSdm.add("Prahran");
		stationsSdm.add("South Yarra");
		stationsSdm.add("Richmond");
		stationsSdm.add("Flinders Street");
		stationsSdm.add("Southern Cross");
		// Of the four loop stations only Southern Cross is on this list, and it comes after
		// Flinders Street. Sandringham to Pakenham gives [Sandringham, South Yarra, Pakenham].
		lineStations.put("02SDM", stationsSdm);

		ArrayList<String> stationsEpp = new ArrayList<>();
		stationsEpp.add("South Morang");
		stationsEpp.add("Epping");
		stationsEpp.add("Lalor");
		stationsEpp.add("Thomastown");
		stationsEpp.add("Keon Park");
		stationsEpp.add("Ruthven");
		stationsEpp.add("Reservoir");
		stationsEpp.add("Regent");
		stationsEpp.add("Preston");
		stationsEpp.add("Bell");
		stationsEpp.add("Thornbury");
		stationsEpp.add("Croxton");
		stationsEpp.add("Northcote");
		stationsEpp.add("Merri");
		stationsEpp.add("Rushall");
		stationsEpp.add("Clifton Hill");
		stationsEpp.add("Victoria Park");
		stationsEpp.add("Collingwood");
		stationsEpp.add("North Richmond");
		stationsEpp.add("West Richmond");
		stationsEpp.add("Jolimont-MCG");
		stationsEpp.add("Flinders Street");
		stationsEpp.add("Southern Cross");
		stationsEpp.add("Flagstaff");
		stationsEpp.add("Melbourne Central");
		stationsEpp.add("Parliament");
		// Matches 02HBG from Clifton Hill to the end of both lists, station for station.
		lineStations.put("02EPP", stationsEpp);

		ArrayList<String> stationsSpt = new ArrayList<>();
		stationsSpt.add("Stony Point");
		stationsSpt.add("Crib Point");
		stationsSpt.add("Morradoo");
		stationsSpt.add("Bittern");
		stationsSpt.add("Hastings");
		stationsSpt.add("Tyabb");
		stationsSpt.add("Somerville");
		stationsSpt.add("Baxter");
		stationsSpt.add("Leawarra");
		stationsSpt.add("Frankston");
		// The only list without Flinders Street. It shares a name with other lists only at
		// Frankston, its last entry.
		lineStations.put("02SPT", stationsSpt);

		ArrayList<String> stationsSym = new ArrayList<>();
		stationsSym.add("Sunbury");
		stationsSym.add("Diggers Rest");
		stationsSym.add("Watergardens");
		stationsSym.add("Keilor Plains");
		stationsSym.add("St Albans");
		stationsSym.add("Ginifer");
		stationsSym.add("Albion");
		stationsSym.add("Sunshine");
		stationsSym.add("Tottenham");
		stationsSym.add("West Footscray");
		stationsSym.add("Middle Footscray");
		stationsSym.add("Footscray");
		stationsSym.add("South Kensington");
		stationsSym.add("North Melbourne");
		stationsSym.add("Flagstaff");
		stationsSym.add("Melbourne Central");
		stationsSym.add("Parliament");
		stationsSym.add("Southern Cross");
		stationsSym.add("Flinders Street");
		// Sunbury to Werribee gives [Sunbury, Footscray, Werribee], since Footscray is the first
		// station on this list that 02WBE also holds.
		lineStations.put("02SYM", stationsSym);

		ArrayList<String> stationsUfd = new ArrayList<>();
		stationsUfd.add("Upfield");
		stationsUfd.add("Gowrie");
		stationsUfd.add("Fawkner");
		stationsUfd.add("Merlynston");
		stationsUfd.add("Batman");
		stationsUfd.add("Coburg");
		stationsUfd.add("Moreland");
		stationsUfd.add("Anstey");
		stationsUfd.add("Brunswick");
		stationsUfd.add("Jewell");
		stationsUfd.add("Royal Park");
		stationsUfd.add("Flemington Bridge");
		stationsUfd.add("Macaulay");
		stationsUfd.add("North Melbourne");
		stationsUfd.add("Flagstaff");
		stationsUfd.add("Melbourne Central");
		stationsUfd.add("Parliament");
		stationsUfd.add("Southern Cross");
		stationsUfd.add("Flinders Street");
		// Upfield to Sunbury gives [Upfield, North Melbourne, Sunbury], because North Melbourne is
		// the first station here that 02SYM also holds.
		lineStations.put("02UFD", stationsUfd);

		ArrayList<String> stationsWbe = new ArrayList<>();
		stationsWbe.add("Werribee");
		stationsWbe.add("Hoppers Crossing");
		stationsWbe.add("Williams Landing");
		stationsWbe.add("Aircraft");
		stationsWbe.add("Laverton");
		stationsWbe.add("Westona");
		stationsWbe.add("Altona");
		stationsWbe.add("Seaholme");
		stationsWbe.add("Newport");
		stationsWbe.add("Spotswood");
		stationsWbe.add("Yarraville");
		stationsWbe.add("Seddon");
		stationsWbe.add("Footscray");
		stationsWbe.add("South Kensington");
		stationsWbe.add("North Melbourne");
		stationsWbe.add("Flagstaff");
		stationsWbe.add("Melbourne Central");
		stationsWbe.add("Parliament");
		stationsWbe.add("Southern Cross");
		stationsWbe.add("Flinders Street");
		// 02WBE and 02WMN hold the same stations from Newport to the end, so Werribee to
		// Williamstown gives [Werribee, Newport, Williamstown].
		lineStations.put("02WBE", stationsWbe);

		ArrayList<String> stationsWmn = new ArrayList<>();
		stationsWmn.add("Williamstown");
		stationsWmn.add("Williamstown Beach");
		stationsWmn.add("North Williamstown");
		stationsWmn.add("Newport");
		stationsWmn.add("Spotswood");
		stationsWmn.add("Yarraville");
		stationsWmn.add("Seddon");
		stationsWmn.add("Footscray");
		stationsWmn.add("South Kensington");
		stationsWmn.add("North Melbourne");
		stationsWmn.add("Flagstaff");
		stationsWmn.add("Melbourne Central");
		stationsWmn.add("Parliament");
		stationsWmn.add("Southern Cross");
		stationsWmn.add("Flinders Street");
		// Williamstown is on this list alone, so GetServingLines("Williamstown") gives only 02WMN.
		lineStations.put("02WMN", stationsWmn);
		
		// The table also holds Showgrounds, which is on no line list, so getNearestStations can
		// return a name for which GetServingLines gives an empty list.
		stationCoords.put("Burwood", "-37.851561,145.080508");
		stationCoords.put("Wattle Glen", "-37.663966,145.181619");
		stationCoords.put("Sunshine", "-37.788535,144.832880");
		stationCoords.put("Springvale", "-37.949512,145.153451");
		stationCoords.put("Merinda Park", "-38.079003,145.263507");
		stationCoords.put("Mooroolbark", "-37.784749,145.312404");
		stationCoords.put("Ferntree Gully", "-37.881697,145.295254");
		stationCoords.put("Somerville", "-38.225341,145.176246");
		stationCoords.put("Newport", "-37.842714,144.883604");
		stationCoords.put("Preston", "-37.738674,145.000527");
		stationCoords.put("Merlynston", "-37.720937,144.961312");
		stationCoords.put("Melbourne Central", "-37.809936,144.962599");
		stationCoords.put("Leawarra", "-38.152036,145.139535");
		stationCoords.put("Watsonia", "-37.710954,145.083795");
		stationCoords.put("Carnegie", "-37.886237,145.058576");
		stationCoords.put("Diggers Rest", "-37.627013,144.719918");
		stationCoords.put("Laverton", "-37.863693,144.772615");
		stationCoords.put("Essendon", "-37.756008,144.916198");
		stationCoords.put("Elsternwick", "-37.884752,145.000902");
		stationCoords.put("Footscray", "-37.801085,144.903194");
		stationCoords.put("Ringwood East", "-37.811968,145.250193");
		stationCoords.put("Seddon", "-37.809001,144.895668");
		stationCoords.put("Glenferrie", "-37.821466,145.036438");
		stationCoords.put("Aspendale", "-38.027222,145.102151");
		stationCoords.put("Clayton", "-37.924683,145.120531");
		stationCoords.put("Coolaroo", "-37.661001,144.926053");
		stationCoords.put("Caulfield", "-37.877457,145.042522");
		stationCoords.put("Batman", "-37.733524,144.962837");
		stationCoords.put("Heyington", "-37.834670,145.022633");
		stationCoords.put("Croydon", "-37.795441,145.280594");
		stationCoords.put("Strathmore", "-37.743593,144.927320");
		stationCoords.put("Werribee", "-37.899382,144.661116");
		stationCoords.put("Heathmont", "-37.828318,145.244553");
		stationCoords.put("Royal Park", "-37.781192,144.952299");
		stationCoords.put("Willison", "-37.835712,145.070298");
		stationCoords.put("Kensington", "-37.793777,144.930525");
		stationCoords.put("Laburnum", "-37.820777,145.140705");
		stationCoords.put("Chatham", "-37.824304,145.088653");
		stationCoords.put("Patterson", "-37.925146,145.035468");
		stationCoords.put("Hoppers Crossing", "-37.883279,144.700960");
		stationCoords.put("Hawthorn", "-37.821824,145.022897");
		stationCoords.put("Baxter", "-38.194047,145.160525");
		stationCoords.put("Sunbury", "-37.579092,144.727320");
		stationCoords.put("Gardenvale", "-37.896693,145.004165");
		stationCoords.put("East Richmond", "-37.826403,144.997068");
		stationCoords.put("Ginifer", "-37.757509,144.809571");
		stationCoords.put("East Malvern", "-37.876930,145.069397");
		stationCoords.put("Yarraman", "-37.978253,145.191597");
		stationCoords.put("Lynbrook", "-38.055031,145.248138");
		stationCoords.put("West Footscray", "-37.801812,144.885327");
		stationCoords.put("Watergardens", "-37.701128,144.774186");
		stationCoords.put("Tottenham", "-37.799255,144.862948");
		// Flinders Street's coordinates, used with Southern Cross's below in the getDistance
		// example of about 1.37 km.
		stationCoords.put("Flinders Street", "-37.818308,144.966967");
		stationCoords.put("Diamond Creek", "-37.673293,145.158509");
		stationCoords.put("Ivanhoe", "-37.768898,145.045426");
		stationCoords.put("Lilydale", "-37.755516,145.347712");
		stationCoords.put("Clifton Hill", "-37.788654,144.995417");
		stationCoords.put("Croxton", "-37.764098,144.997057");
		stationCoords.put("Carrum", "-38.074896,145.122414");
		stationCoords.put("Altona", "-37.867151,144.829647");
		stationCoords.put("Mont Albert", "-37.819427,145.105533");
		stationCoords.put("Cranbourne", "-38.099540,145.280595");
		stationCoords.put("Ruthven", "-37.707899,145.009514");
		stationCoords.put("Glenroy", "-37.704534,144.917219");
		stationCoords.put("Cheltenham", "-37.966653,145.054557");
		stationCoords.put("Williams Landing", "-37.869868,144.747446");
		stationCoords.put("Seaholme", "-37.867843,144.840957");
		stationCoords.put("Surrey Hills", "-37.824144,145.098778");
		stationCoords.put("Frankston", "-38.142987,145.126166");
		stationCoords.put("Ascot Vale", "-37.775310,144.921825");
		stationCoords.put("Gardiner", "-37.853283,145.051660");
		stationCoords.put("Kananook", "-38.121740,145.135291");
		stationCoords.put("Beaconsfield", "-38.050828,145.366069");
		stationCoords.put("Mordialloc", "-38.006587,145.087656");
		stationCoords.put("Tecoma", "-37.908116,145.342999");
		stationCoords.put("Jolimont-MCG", "-37.816530,144.984096");
		stationCoords.put("Officer", "-38.066142,145.410992");
		stationCoords.put("Williamstown Beach", "-37.863982,144.894487");
		stationCoords.put("East Camberwell", "-37.825892,145.068189");
		stationCoords.put("Berwick", "-38.040410,145.345721");
		stationCoords.put("Tyabb", "-38.259817,145.186402");
		stationCoords.put("South Kensington", "-37.799533,144.925469");
		stationCoords.put("Sandown Park", "-37.956501,145.162823");
		stationCoords.put("Anstey", "-37.761239,144.960686");
		stationCoords.put("Seaford", "-38.104017,145.128228");
		stationCoords.put("Mount Waverley", "-37.875251,145.128057");
		stationCoords.put("Windsor", "-37.856051,144.992033");
		stationCoords.put("Stony Point", "-38.374238,145.221842");
		stationCoords.put("Highett", "-37.948426,145.041872");
		stationCoords.put("Brunswick", "-37.767718,144.959591");
		stationCoords.put("Ringwood", "-37.815890,145.228970");
		stationCoords.put("Balaclava", "-37.869486,144.993514");
		stationCoords.put("Cardinia Road", "-38.071288,145.437794");
		stationCoords.put("Crib Point", "-38.366120,145.204047");
		stationCoords.put("Aircraft", "-37.866602,144.760809");
		stationCoords.put("Westall", "-37.938492,145.138834");
		stationCoords.put("Ormond", "-37.903211,145.039608");
		stationCoords.put("Holmesglen", "-37.874401,145.090657");
		stationCoords.put("West Richmond", "-37.814945,144.991418");
		stationCoords.put("Alamein", "-37.868317,145.079659");
		stationCoords.put("Glen Waverley", "-37.879502,145.162063");
		stationCoords.put("Ashburton", "-37.861968,145.081341");
		stationCoords.put("Rosanna", "-37.742875,145.066140");
		stationCoords.put("Thornbury", "-37.755048,144.998576");
		stationCoords.put("Fairfield", "-37.779174,145.016903");
		stationCoords.put("Craigieburn", "-37.601813,144.943325");
		stationCoords.put("Westona", "-37.865165,144.813489");
		stationCoords.put("Burnley", "-37.827558,145.007553");
		stationCoords.put("Lalor", "-37.665853,145.017195");
		stationCoords.put("South Morang", "-37.649161,145.067038");
		stationCoords.put("South Yarra", "-37.838445,144.992341");
		stationCoords.put("Coburg", "-37.742341,144.963342");
		stationCoords.put("North Williamstown", "-37.857330,144.889067");
		stationCoords.put("Upfield", "-37.666076,144.946745");
		stationCoords.put("Belgrave", "-37.909099,145.355291");
		stationCoords.put("Hawksburn", "-37.844594,145.002137");
		stationCoords.put("Murrumbeena", "-37.890196,145.067378");
		stationCoords.put("Roxburgh Park", "-37.638233,144.935407");
		stationCoords.put("Westgarth", "-37.780618,144.999231");
		stationCoords.put("Northcote", "-37.769865,144.995282");
		stationCoords.put("Toorak", "-37.850770,145.013907");
		stationCoords.put("Flemington Bridge", "-37.788137,144.939321");
		stationCoords.put("Narre Warren", "-38.027809,145.303967");
		stationCoords.put("Prahran", "-37.849516,144.989860");
		stationCoords.put("Ripponlea", "-37.875908,144.995234");
		stationCoords.put("Regent", "-37.728400,145.002771");
		stationCoords.put("Merri", "-37.777843,144.992976");
		stationCoords.put("Hallam", "-38.017743,145.269773");
		stationCoords.put("North Brighton", "-37.904883,145.002604");
		stationCoords.put("Hampton", "-37.937973,145.001466");
		stationCoords.put("Malvern", "-37.866250,145.029293");
		stationCoords.put("Box Hill", "-37.819219,145.121427");
		stationCoords.put("Heidelberg", "-37.757075,145.060690");
		stationCoords.put("Hastings", "-38.305660,145.185979");
		stationCoords.put("North Melbourne", "-37.806309,144.941509");
		stationCoords.put("Syndal", "-37.876228,145.149776");
		stationCoords.put("Flagstaff", "-37.811978,144.955653");
		stationCoords.put("Mentone", "-37.981865,145.065171");
		stationCoords.put("Montmorency", "-37.715297,145.121511");
		stationCoords.put("Glenhuntly", "-37.889717,145.042218");
		stationCoords.put("Hurstbridge", "-37.639402,145.192012");
		stationCoords.put("Eltham", "-37.713552,145.147827");
		stationCoords.put("Bell", "-37.745566,145.000152");
		stationCoords.put("Oakleigh", "-37.900368,145.088313");
		stationCoords.put("Parliament", "-37.811055,144.972907");
		stationCoords.put("Canterbury", "-37.824489,145.081226");
		stationCoords.put("Eaglemont", "-37.763586,145.053946");
		stationCoords.put("Morradoo", "-38.354035,145.189606");
		stationCoords.put("Chelsea", "-38.051959,145.116036");
		stationCoords.put("St Albans", "-37.744859,144.800055");
		stationCoords.put("Boronia", "-37.860453,145.284381");
		stationCoords.put("Greensborough", "-37.703950,145.108249");
		stationCoords.put("Moonee Ponds", "-37.765704,144.919158");
		stationCoords.put("Bayswater", "-37.841728,145.268137");
		stationCoords.put("Brighton Beach", "-37.926482,144.989157");
		stationCoords.put("Rushall", "-37.783217,144.992403");
		stationCoords.put("Williamstown", "-37.867754,144.905324");
		stationCoords.put("Jewell", "-37.774984,144.958715");
		stationCoords.put("Thomastown", "-37.680335,145.014284");
		stationCoords.put("Glenbervie", "-37.747214,144.920944");
		stationCoords.put("McKinnon", "-37.910306,145.038302");
		stationCoords.put("Bittern", "-38.337390,145.178026");
		stationCoords.put("Bentleigh", "-37.917427,145.036991");
		stationCoords.put("Parkdale", "-37.993077,145.076330");
		stationCoords.put("Heatherdale", "-37.818896,145.212785");
		stationCoords.put("Nunawading", "-37.820599,145.174890");
		stationCoords.put("Edithvale", "-38.038054,145.108539");
		stationCoords.put("Jordanville", "-37.873599,145.112089");
		stationCoords.put("Reservoir", "-37.716889,145.006993");
		stationCoords.put("Middle Brighton", "-37.915135,144.996298");
		stationCoords.put("Hartwell", "-37.843984,145.075561");
		stationCoords.put("Riversdale", "-37.831502,145.069648");
		stationCoords.put("Macaulay", "-37.794263,144.936170");
		stationCoords.put("Yarraville", "-37.815849,144.889934");
		stationCoords.put("Dennis", "-37.779183,145.008240");
		stationCoords.put("Glen Iris", "-37.859306,145.058223");
		stationCoords.put("Victoria Park", "-37.799155,144.994447");
		stationCoords.put("Alphington", "-37.778396,145.031251");
		stationCoords.put("Moorabbin", "-37.934349,145.036739");
		stationCoords.put("Gowrie", "-37.700676,144.958877");
		stationCoords.put("Newmarket", "-37.787326,144.928984");
		stationCoords.put("Sandringham", "-37.950328,145.004566");
		stationCoords.put("Dandenong", "-37.989968,145.209728");
		stationCoords.put("Keon Park", "-37.694867,145.011883");
		stationCoords.put("Jacana", "-37.695133,144.915855");
		stationCoords.put("Pascoe Vale", "-37.730754,144.928194");
		stationCoords.put("Auburn", "-37.822398,145.045842");
		stationCoords.put("Broadmeadows", "-37.683051,144.919615");
		stationCoords.put("Fawkner", "-37.714622,144.960549");
		stationCoords.put("Oak Park", "-37.717949,144.921515");
		stationCoords.put("Darling", "-37.868956,145.062946");
		stationCoords.put("Upper Ferntree Gully", "-37.892673,145.307525");
		stationCoords.put("Richmond", "-37.824072,144.990161");
		stationCoords.put("Blackburn", "-37.820069,145.150014");
		stationCoords.put("North Richmond", "-37.810396,144.992500");
		stationCoords.put("Epping", "-37.652388,145.030118");
		stationCoords.put("Bonbeach", "-38.062945,145.119682");
		stationCoords.put("Huntingdale", "-37.911017,145.102364");
		stationCoords.put("Spotswood", "-37.830635,144.885935");
		stationCoords.put("Darebin", "-37.774962,145.038476");
		stationCoords.put("Armadale", "-37.856452,145.019328");
		stationCoords.put("Hughesdale", "-37.894877,145.077639");
		stationCoords.put("Keilor Plains", "-37.729276,144.793733");
		stationCoords.put("Southern Cross", "-37.817933,144.951409");
		stationCoords.put("Upwey", "-37.903692,145.331335");
		stationCoords.put("Showgrounds", "-37.783475,144.914258");
		stationCoords.put("Albion", "-37.777655,144.824709");
		stationCoords.put("Pakenham", "-38.080612,145.486374");
		stationCoords.put("Moreland", "-37.754481,144.961823");
		stationCoords.put("Macleod", "-37.726010,145.069147");
		stationCoords.put("Kooyong", "-37.839926,145.033550");
		stationCoords.put("Middle Footscray", "-37.802501,144.891474");
		stationCoords.put("Collingwood", "-37.804523,144.993745");
		stationCoords.put("Tooronga", "-37.849370,145.041734");
		stationCoords.put("Noble Park", "-37.967236,145.176936");
		stationCoords.put("Camberwell", "-37.826564,145.058692");
		stationCoords.put("Mitcham", "-37.818013,145.191973");
		
		// Zone text is stored ready for display and is never parsed. Values include single zones,
		// pairs such as "1, 2" and one "1, Regional".
		stationZones.put("Burwood", "1");
		stationZones.put("Wattle Glen", "2");
		stationZones.put("Sunshine", "1, 2");
		stationZones.put("Springvale", "2");
		stationZones.put("Merinda Park", "2");
		stationZones.put("Mooroolbark", "2");
		stationZones.put("Ferntree Gully", "2");
		stationZones.put("Somerville", "2");
		stationZones.put("Newport", "1");
		stationZones.put("Preston", "1, 2");
		stationZones.put("Merlynston", "1, 2");
		stationZones.put("Melbourne Central", "1");
		stationZones.put("Leawarra", "2");
		stationZones.put("Watsonia", "2");
		stationZones.put("Carnegie", "1");
		stationZones.put("Diggers Rest", "2");
		stationZones.put("Laverton", "1, 2");
		stationZones.put("Essendon", "1");
		stationZones.put("Elsternwick", "1");
		stationZones.put("Footscray", "1");
		stationZones.put("Ringwood East", "2");
		stationZones.put("Seddon", "1");
		stationZones.put("Glenferrie", "1");
		stationZones.put("Aspendale", "2");
		stationZones.put("Clayton", "2");
		stationZones.put("Coolaroo", "2");
		stationZones.put("Caulfield", "1");
		stationZones.put("Batman", "1, 2");
		stationZones.put("Heyington", "1");
		stationZones.put("Croydon", "2");
		stationZones.put("Strathmore", "1");
		stationZones.put("Werribee", "2");
		stationZones.put("Heathmont", "2");
		stationZones.put("Royal Park", "1");
		stationZones.put("Willison", "1");
		stationZones.put("Kensington", "1");
		stationZones.put("Laburnum", "2");
		stationZones.put("Chatham", "1, 2");
		stationZones.put("Patterson", "2");
		stationZones.put("Hoppers Crossing", "2");
		stationZones.put("Hawthorn", "1");
		stationZones.put("Baxter", "2");
		stationZones.put("Sunbury", "2");
		stationZones.put("Gardenvale", "1");
		stationZones.put("East Richmond", "1");
		stationZones.put("Ginifer", "2");
		stationZones.put("East Malvern", "1, 2");
		stationZones.put("Yarraman", "2");
		stationZones.put("Lynbrook", "2");
		stationZones.put("West Footscray", "1");
		stationZones.put("Watergardens", "2");
		stationZones.put("Tottenham", "1");
		stationZones.put("Flinders Street", "1");
		stationZones.put("Diamond Creek", "2");
		stationZones.put("Ivanhoe", "1, 2");
		stationZones.put("Lilydale", "2");
		stationZones.put("Clifton Hill", "1");
		stationZones.put("Croxton", "1");
		stationZones.put("Carrum", "2");
		stationZones.put("Altona", "1, 2");
		stationZones.put("Mont Albert", "1, 2");
		stationZones.put("Cranbourne", "2");
		stationZones.put("Ruthven", "2");
		stationZones.put("Glenroy", "1, 2");
		stationZones.put("Cheltenham", "2");
		stationZones.put("Williams Landing", "2");
		stationZones.put("Seaholme", "1");
		stationZones.put("Surrey Hills", "1, 2");
		stationZones.put("Frankston", "2");
		stationZones.put("Ascot Vale", "1");
		stationZones.put("Gardiner", "1");
		stationZones.put("Kananook", "2");
		stationZones.put("Beaconsfield", "2");
		stationZones.put("Mordialloc", "2");
		stationZones.put("Tecoma", "2");
		stationZones.put("Jolimont-MCG", "1");
		stationZones.put("Officer", "2");
		stationZones.put("Williamstown Beach", "1");
		stationZones.put("East Camberwell", "1");
		stationZones.put("Berwick", "2");
		stationZones.put("Tyabb", "2");
		// The only value with text other than digits; GetZone gives "Zone 1, Regional" for this
		// station.
		stationZones.put("South Kensington", "1, Regional");
		stationZones.put("Sandown Park", "2");
		stationZones.put("Anstey", "1");
		stationZones.put("Seaford", "2");
		stationZones.put("Mount Waverley", "2");
		stationZones.put("Windsor", "1");
		stationZones.put("Stony Point", "2");
		stationZones.put("Highett", "2");
		stationZones.put("Brunswick", "1");
		stationZones.put("Ringwood", "2");
		stationZones.put("Balaclava", "1");
		stationZones.put("Cardinia Road", "2");
		stationZones.put("Crib Point", "2");
		stationZones.put("Aircraft", "2");
		stationZones.put("Westall", "2");
		stationZones.put("Ormond", "1, 2");
		stationZones.put("Holmesglen", "1, 2");
		stationZones.put("West Richmond", "1");
		stationZones.put("Alamein", "1");
		stationZones.put("Glen Waverley", "2");
		stationZones.put("Ashburton", "1");
		stationZones.put("Rosanna", "2");
		stationZones.put("Thornbury", "1");
		stationZones.put("Fairfield", "1");
		stationZones.put("Craigieburn", "2");
		stationZones.put("Westona", "1, 2");
		stationZones.put("Burnley", "1");
		stationZones.put("Lalor", "2");
		stationZones.put("South Morang", "2");
		stationZones.put("South Yarra", "1");
		stationZones.put("Coburg", "1");
		stationZones.put("North Williamstown", "1");
		stationZones.put("Upfield", "2");
		stationZones.put("Belgrave", "2");
		stationZones.put("Hawksburn", "1");
		stationZones.put("Murrumbeena", "1");
		stationZones.put("Roxburgh Park", "2");
		stationZones.put("Westgarth", "1");
		stationZones.put("Northcote", "1");
		stationZones.put("Toorak", "1");
		stationZones.put("Flemington Bridge", "1");
		stationZones.put("Narre Warren", "2");
		stationZones.put("Prahran", "1");
		stationZones.put("Ripponlea", "1");
		stationZones.put("Regent", "1, 2");
		stationZones.put("Merri", "1");
		stationZones.put("Hallam", "2");
		stationZones.put("North Brighton", "1, 2");
		stationZones.put("Hampton", "2");
		stationZones.put("Malvern", "1");
		stationZones.put("Box Hill", "2");
		stationZones.put("Heidelberg", "1, 2");
		stationZones.put("Hastings", "2");
		stationZones.put("North Melbourne", "1");
		stationZones.put("Syndal", "2");
		stationZones.put("Flagstaff", "1");
		stationZones.put("Mentone", "2");
		stationZones.put("Montmorency", "2");
		stationZones.put("Glenhuntly", "1");
		stationZones.put("Hurstbridge", "2");
		stationZones.put("Eltham", "2");
		stationZones.put("Bell", "1");
		stationZones.put("Oakleigh", "1, 2");
		stationZones.put("Parliament", "1");
		stationZones.put("Canterbury", "1, 2");
		stationZones.put("Eaglemont", "1, 2");
		stationZones.put("Morradoo", "2");
		stationZones.put("Chelsea", "2");
		stationZones.put("St Albans", "2");
		stationZones.put("Boronia", "2");
		stationZones.put("Greensborough", "2");
		stationZones.put("Moonee Ponds", "1");
		stationZones.put("Bayswater", "2");
		stationZones.put("Brighton Beach", "1, 2");
		stationZones.put("Rushall", "1");
		stationZones.put("Williamstown", "1");
		stationZones.put("Jewell", "1");
		stationZones.put("Thomastown", "2");
		stationZones.put("Glenbervie", "1");
		stationZones.put("McKinnon", "1, 2");
		stationZones.put("Bittern", "2");
		stationZones.put("Bentleigh", "1, 2");
		stationZones.put("Parkdale", "2");
		stationZones.put("Heatherdale", "2");
		stationZones.put("Nunawading", "2");
		stationZones.put("Edithvale", "2");
		stationZones.put("Jordanville", "2");
		stationZones.put("Reservoir", "1, 2");
		stationZones.put("Middle Brighton", "1, 2");
		stationZones.put("Hartwell", "1");
		stationZones.put("Riversdale", "1");
		stationZones.put("Macaulay", "1");
		stationZones.put("Yarraville", "1");
		stationZones.put("Dennis", "1");
		stationZones.put("Glen Iris", "1");
		stationZones.put("Victoria Park", "1");
		stationZones.put("Alphington", "1");
		stationZones.put("Moorabbin", "2");
		stationZones.put("Gowrie", "2");
		stationZones.put("Newmarket", "1");
		stationZones.put("Sandringham", "2");
		stationZones.put("Dandenong", "2");
		stationZones.put("Keon Park", "2");
		stationZones.put("Jacana", "2");
		stationZones.put("Pascoe Vale", "1, 2");
		stationZones.put("Auburn", "1");
		stationZones.put("Broadmeadows", "2");
		stationZones.put("Fawkner", "1, 2");
		stationZones.put("Oak Park", "1, 2");
		stationZones.put("Darling", "1, 2");
		stationZones.put("Upper Ferntree Gully", "2");
		stationZones.put("Richmond", "1");
		stationZones.put("Blackburn", "2");
		stationZones.put("North Richmond", "1");
		stationZones.put("Epping", "2");
		stationZones.put("Bonbeach", "2");
		stationZones.put("Huntingdale", "1, 2");
		stationZones.put("Spotswood", "1");
		stationZones.put("Darebin", "1");
		stationZones.put("Armadale", "1");
		stationZones.put("Hughesdale", "1, 2");
		stationZones.put("Keilor Plains", "2");
		stationZones.put("Southern Cross", "1");
		stationZones.put("Upwey", "2");
		stationZones.put("Showgrounds", "1");
		stationZones.put("Albion", "1, 2");
		stationZones.put("Pakenham", "2");
		stationZones.put("Moreland", "1");
		stationZones.put("Macleod", "2");
		stationZones.put("Kooyong", "1");
		stationZones.put("Middle Footscray", "1");
		stationZones.put("Collingwood", "1");
		stationZones.put("Tooronga", "1");
		stationZones.put("Noble Park", "2");
		stationZones.put("Camberwell", "1");
		stationZones.put("Mitcham", "2");
	}
}
