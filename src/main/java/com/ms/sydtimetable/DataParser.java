/*
 * Parses a trip planner XML string in one forward pass of an XmlPullParser and builds a list of
 * Route objects, each with partial routes that carry a means of transport, a stop sequence,
 * departure and arrival points, path descriptions and fares. parseData keeps the open element
 * context in local boolean flags and scratch date and time values. A point takes its date and time
 * from the itdDate and itdTime children that follow it, and the point is stored when its end tag
 * arrives. Callers run parseData first and then read getRouteList and hasError.
 */
package com.ms.sydtimetable;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * This class parses trip planner xml data into a list of routes. <br>
 */
public class DataParser {
	
	/**
	 * Stays null until an itdRouteList start tag is seen, and each such tag replaces it with a new
	 * empty list; an empty or blank input leaves the previous value in place.
	 */
	ArrayList<Route> routeList = null;
	/**
	 * Set to true only when parsing throws an XmlPullParserException, and nothing in the class
	 * sets it back to false, so on a reused instance it reports any earlier failure too.
	 */
	boolean			 hasError=false;
	
	public boolean hasError() {
		return hasError;
	}

	// origin info
	boolean inOrig = false;
	//destination info
	boolean inDest = false;
	boolean inItdStopSeq = false;
	boolean inItdDtTmTarget = false;
	boolean origIdent = false;
	boolean destIdent = false;
	
	String origValue;

	String destValue;

	String destState = "";

	String origState = "";

	String sessionId = "";
	
	String routeDistance = "";
	
	String stopId = "";

	String content = null;

	/**
	 * The constructor that creates an instance of DataParser with the default properties. <br>
	 * 
	 */
	public DataParser() {
		;
	}

	/**
	 * This method returns the source value. <br>
	 * 
	 * @return returns the source value
	 */
	public String getOrigValue() {
		return origValue;
	}

	/**
	 * This sets the source value. <br>
	 * 
	 * @param origValue sets the source value
	 */
	public void setOrigValue(String origValue) {
		this.origValue = origValue;
	}

	/**
	 * This method returns the destination value. <br>
	 * 
	 * @return returns the destination value
	 */
	public String getDestValue() {
		return destValue;
	}

	/**
	 * This sets the destination value. <br>
	 * 
	 * @param destValue sets the destination value
	 */
	public void setDestValue(String destValue) {
		this.destValue = destValue;
	}

	/**
	 * This method returns the current state of the source. <br>
	 * 
	 * @return returns the value of the source state
	 */
	public String getOrigState() {
		return origState;
	}

	/**
	 * This sets the current state of the source. <br>
	 * 
	 * @param origState sets the state of the source
	 */
	public void setOrigState(String origState) {
		this.origState = origState;
	}

	/**
	 * This method returns the current state of the destination. <br>
	 * 
	 * @return returns the value of the destination state
	 */
	public String getDestState() {
		return destState;
	}

	/**
	 * This sets the current state of the destination. <br>
	 * 
	 * @param destState sets the state of the destination
	 */
	public void setDestState(String destState) {
		this.destState = destState;
	}

	/**
	 * This method returns the current session id. <br>
	 * 
	 * @return returns the current session Id
	 */
	public String getSessionId() {
		return sessionId;
	}

	/**
	 * This sets the current session id. <br>
	 * 
	 * @param sessionId sets the Session Id
	 */
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * This method retrieves a list of routes found in the parsed xml. <br>
	 * 
	 * @return returns the list of routes
	 */
	public ArrayList<Route> getRouteList() {
		return routeList;
	}

	/**
	 * This parses the given xml and fills the list of routes. <br>
	 * 
	 * @param xml the xml to be parsed
	 */
	public void parseData(String xml) {
		// Null or whitespace-only input returns at once and changes neither routeList nor
		// hasError.
		if(xml==null || xml.trim().length()==0) return;
		
		String identifier;
		XmlPullParser parser = null;
		XmlPullParserFactory factory = null;
		try {
			factory = XmlPullParserFactory.newInstance();
		} catch (XmlPullParserException ex) {
			ex.printStackTrace();
		}
		try {
			// Namespace awareness makes getName return local names, and the
			// getAttributeValue(null, ...) lookups below match unprefixed attributes; a missing
			// attribute yields null, which the setters store as is.
			factory.setNamespaceAware(true);
			parser = factory.newPullParser();
			parser.setInput(new StringReader(xml));
			
			// Holds the most recently opened itdRoute; fares, images and info links are written to
			// it until the next itdRoute start replaces it.
			Route route=null;

			/* *************** TEMP VARIABLES BEGIN HERE ***************** */
			// data variables
			int day = 0;
			int month = 0;
			int year = 0;
			// Hour and minute use -1 to mean no time seen yet for the current point, and year,
			// month and day use 0; all five are reset after every itdPoint end tag.
			int minute = -1;
			int hour = -1;
			Point point = null;
			ArrayList<Point> stopList = null;
			MeansOfTransport meansTransport = null;
			ArrayList<PathDescription> pathList = null;
			PathDescription pathDescription = null;
			PartialRoute partialRoute = null;
			ArrayList<PartialRoute> partialRouteList = null;
			ArrayList<Fare> fareList = null;

			// itdFrequencyInfo
			boolean inItdFreqInfo = false;
			// end itdFrequencyInfo

			// itdRouteList
			boolean inItdRoute = false;
			boolean inInfoLink = false;
			// end itdRouteList
			
			// itdStopSeq
			boolean inItdStopSeq = false;
			boolean inGenAttrElem = false;
			boolean inItdITPathDescriptionElem = false;
			// end itdStopSeq

			// arrival and departure points
			boolean inArrival = false;
			boolean inDeparture = false;

			// itdStopSeq
			boolean inWheelChairAccess = false;
			/* *************** TEMP VARIABLES END HERE *****************/

			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {

				// getName gives null for text and document events, and identifier is only read in
				// the start and end tag branches.
				identifier = parser.getName();
				if (eventType == XmlPullParser.START_DOCUMENT) {
					System.out.println("Start document");
				} else if (eventType == XmlPullParser.START_TAG) {
					// Only start tags are skipped here; end tags and text events inside
					// itdFrequencyInfo still reach the branches below, and the flag clears at the
					// first itdFrequencyInfo end tag.
					if (inItdFreqInfo) {
						// elements inside itdFrequencyInfo are skipped
					} else if (identifier.equals("itdFrequencyInfo")) {
						inItdFreqInfo = true;
					} else if (identifier.equals("itdRouteList")) {
						routeList = new ArrayList<Route>();
					} else if (identifier.equals("itdRoute")) {
						// Resetting partialRoute keeps info link text that comes before this
						// route's first itdPartialRoute off the previous route's last partial
						// route.
						route = new Route();
						// no partial route of this route yet
						partialRoute = null;
						route.setPublicDuration(parser.getAttributeValue(null, "publicDuration"));
						route.setVehicleTime(parser.getAttributeValue(null, "vehicleTime"));
						inItdRoute = true;
					} else if (identifier.equals("itdImage")) {
						if (inItdRoute) {
							route.setImgSource(parser.getAttributeValue(null, "src"));
						}
					} else if (identifier.equals("infoLinkText")) {
						if (inItdRoute) {
							inInfoLink = true;
						}
					} else if (identifier.equals("itdPartialRouteList")) {
						// A fresh list per itdPartialRouteList; it is attached to the route at the
						// itdRoute end tag.
						partialRouteList = new ArrayList<PartialRoute>();
					} else if (identifier.equals("itdPartialRoute")) {
						partialRoute = new PartialRoute();
					} else if (identifier.equals("itdMeansOfTransport")) {
						// Every attribute is copied as a raw string, and the object is attached to
						// the current partial route at the itdMeansOfTransport end tag.
						meansTransport = new MeansOfTransport();
						meansTransport.setDestID(parser.getAttributeValue(null, "destID"));
						meansTransport.setDestination(parser.getAttributeValue(null, "destination"));
						meansTransport.setMotType(parser.getAttributeValue(null, "motType"));
						meansTransport.setName(parser.getAttributeValue(null, "name"));
						meansTransport.setNetwork(parser.getAttributeValue(null, "network"));
						meansTransport.setProductName(parser.getAttributeValue(null, "productName"));
						meansTransport.setProductId(parser.getAttributeValue(null, "productId"));
						meansTransport.setROP(parser.getAttributeValue(null, "ROP"));
						meansTransport.setShortname(parser.getAttributeValue(null, "shortname"));
						meansTransport.setSpTr(parser.getAttributeValue(null, "spTr"));
						meansTransport.setSTT(parser.getAttributeValue(null, "STT"));
						meansTransport.setSymbol(parser.getAttributeValue(null, "symbol"));
						meansTransport.settC(parser.getAttributeValue(null, "tC"));
						meansTransport.setTTB(parser.getAttributeValue(null, "TTB"));
						meansTransport.setType(parser.getAttributeValue(null, "type"));
					} else if (identifier.equals("itdStopSeq")) {
						// While this flag is set, itdPoint, itdDate and itdTime are treated as
						// stops of this sequence, whatever their usage attribute says.
						stopList = new ArrayList<Point>();
						inItdStopSeq=true;
					} else if (identifier.equals("itdPoint")) {
						if (inItdStopSeq) {
							point = new Point();
							point.setArea(parser.getAttributeValue(null, "area"));
							point.setLocality(parser.getAttributeValue(null, "locality"));
							point.setMapName(parser.getAttributeValue(null, "mapName"));
							point.setName(parser.getAttributeValue(null, "name"));
							point.setNameWithPlace(parser.getAttributeValue(null, "nameWithPlace"));
							point.setOmc(parser.getAttributeValue(null, "omc"));
							point.setPlaceId(parser.getAttributeValue(null, "placeID"));
							point.setPlatform(parser.getAttributeValue(null, "platform"));
							point.setPlatformName(parser.getAttributeValue(null, "platformName"));
							point.setStopID(parser.getAttributeValue(null, "stopID"));
							point.setUsage(parser.getAttributeValue(null, "usage"));
							point.setX(parser.getAttributeValue(null, "x"));
							point.setY(parser.getAttributeValue(null, "y"));
						} else {
							// Outside a stop sequence only usage "arrival" or "departure" creates
							// a point, and the constant comes first so a missing usage just fails
							// the test; any other usage creates nothing and sets no flag.
							if ("arrival".equals(parser.getAttributeValue(null, "usage"))) {
								point = new Point();
								point.setArea(parser.getAttributeValue(null, "area"));
								point.setLocality(parser.getAttributeValue(null, "locality"));
								point.setMapName(parser.getAttributeValue(null, "mapName"));
								point.setName(parser.getAttributeValue(null, "name"));
								point.setNameWithPlace(parser.getAttributeValue(null, "nameWithPlace"));
								point.setOmc(parser.getAttributeValue(null, "omc"));
								point.setPlaceId(parser.getAttributeValue(null, "placeID"));
								point.setPlatform(parser.getAttributeValue(null, "platform"));
								point.setPlatformName(parser.getAttributeValue(null, "platformName"));
								point.setStopID(parser.getAttributeValue(null, "stopID"));
								point.setUsage(parser.getAttributeValue(null, "usage"));
								point.setX(parser.getAttributeValue(null, "x"));
								point.setY(parser.getAttributeValue(null, "y"));
								// The flag sends the following itdDate and itdTime into this
								// point's scratch time and is cleared at the itdPoint end tag.
								inArrival = true;
							} else if ("departure".equals(parser.getAttributeValue(null, "usage"))) {
								point = new Point();
								point.setArea(parser.getAttributeValue(null, "area"));
								point.setLocality(parser.getAttributeValue(null, "locality"));
								point.setMapName(parser.getAttributeValue(null, "mapName"));
								point.setName(parser.getAttributeValue(null, "name"));
								point.setNameWithPlace(parser.getAttributeValue(null, "nameWithPlace"));
								point.setOmc(parser.getAttributeValue(null, "omc"));
								point.setPlaceId(parser.getAttributeValue(null, "placeID"));
								point.setPlatform(parser.getAttributeValue(null, "platform"));
								point.setPlatformName(parser.getAttributeValue(null, "platformName"));
								point.setStopID(parser.getAttributeValue(null, "stopID"));
								point.setUsage(parser.getAttributeValue(null, "usage"));
								point.setX(parser.getAttributeValue(null, "x"));
								point.setY(parser.getAttributeValue(null, "y"));
								inDeparture = true;
							}
						}
					} else if (identifier.equals("genAttrElem")) {
						if (inItdStopSeq) {
							inGenAttrElem = true;
						}
					} else if (identifier.equals("name")) {
						// nextText reads the element's text and leaves the parser on its end tag,
						// so that end tag never reaches the END_TAG branch; the text is read even
						// outside genAttrElem.
						if (parser.nextText().equals("WheelchairAccess") && inGenAttrElem) {
							inWheelChairAccess = true;
						}
					} else if (identifier.equals("value")) {
						// Only a value of exactly "true" marks the current stop point; any other
						// value leaves the point as it is.
						if (inGenAttrElem && inWheelChairAccess) {
							if (parser.nextText().equals("true")) {
								point.setWheelchairAccess(true);
							}
						}
					} else if (identifier.equals("itdDate")) {
						// The three branches store the same fields; a missing or non-numeric
						// attribute makes Integer.parseInt throw NumberFormatException, which
						// neither catch clause handles.
						if (inItdStopSeq) {
							year = Integer.parseInt(parser.getAttributeValue(null, "year"));
							month = Integer.parseInt(parser.getAttributeValue(null, "month"));
							day = Integer.parseInt(parser.getAttributeValue(null, "day"));
						} else if (inArrival) {
							year = Integer.parseInt(parser.getAttributeValue(null, "year"));
							month = Integer.parseInt(parser.getAttributeValue(null, "month"));
							day = Integer.parseInt(parser.getAttributeValue(null, "day"));
						} else if (inDeparture) {
							year = Integer.parseInt(parser.getAttributeValue(null, "year"));
							month = Integer.parseInt(parser.getAttributeValue(null, "month"));
							day = Integer.parseInt(parser.getAttributeValue(null, "day"));
						}
					} else if (identifier.equals("itdTime")) {
						if (inItdStopSeq) {
							
							// A pair of hour 0 and minute -1 acts as a placeholder: a real time
							// always overwrites the scratch values, while a placeholder only fills
							// them when none is set, for example 10:05 followed by 0/-1 keeps
							// 10:05, and 0/-1 alone gives hour 0 and minute -1.
							if (!(Integer.parseInt(parser.getAttributeValue(null, "hour")) == 0 && Integer.parseInt(parser.getAttributeValue(null, "minute")) == -1)) {
								hour = Integer.parseInt(parser.getAttributeValue(null, "hour"));
								minute = Integer.parseInt(parser.getAttributeValue(null, "minute"));
							} else if (hour == -1 && minute == -1) {
								// no time known yet for this stop
								hour = 0;
								
								// Minute stays -1, so the DtTime built at the itdPoint end carries
								// hour 0 with minute -1.
								minute = -1;
							}
						} else if (inArrival) {
							hour = Integer.parseInt(parser.getAttributeValue(null, "hour"));
							minute = Integer.parseInt(parser.getAttributeValue(null, "minute"));
						} else if (inDeparture) {
							hour = Integer.parseInt(parser.getAttributeValue(null, "hour"));
							minute = Integer.parseInt(parser.getAttributeValue(null, "minute"));
						}
					} else if (identifier.equals("itdITPathDescriptionElem")) {
						// The child elements below write into the latest PathDescription whether
						// or not this flag is set; only itdCoord checks it.
						pathDescription = new PathDescription();
						inItdITPathDescriptionElem = true;
					} else if (identifier.equals("turnDirection")) {
						pathDescription.setTurnDirection(parser.nextText());
					} else if (identifier.equals("turningManoeuvre")) {
						pathDescription.setTurningManoeuvre(parser.nextText());
					} else if (identifier.equals("streetname")) {
						pathDescription.setStreetname(parser.nextText());
					} else if (identifier.equals("cumDistance")) {
						// The numeric children are parsed from their text with Integer.parseInt,
						// so non-numeric text throws NumberFormatException.
						pathDescription.setCumdistance(Integer.parseInt(parser.nextText()));
					} else if (identifier.equals("travelTime")) {
						pathDescription.setTravelTime(Integer.parseInt(parser.nextText()));
					} else if (identifier.equals("distance")) {
						pathDescription.setDistance(Integer.parseInt(parser.nextText()));
					} else if (identifier.equals("itdCoord")) {
						if (inItdITPathDescriptionElem) {
							pathDescription.setCoordX(parser.getAttributeValue(null, "x"));
							pathDescription.setCoordY(parser.getAttributeValue(null, "y"));
						}
					} else if (identifier.equals("itdFare")) {
						// A fresh fare list per itdFare; each itdUnifiedTicket adds one Fare to
						// it, storing priceBrutto as the price.
						fareList = new ArrayList<Fare>();
					} else if (identifier.equals("itdUnifiedTicket")) {
						Fare fare = new Fare();
						fare.setName(parser.getAttributeValue(null, "name"));
						fare.setPerson(parser.getAttributeValue(null, "person"));
						fare.setPrice(parser.getAttributeValue(null, "priceBrutto"));
						fareList.add(fare);
					}

				} else if (eventType == XmlPullParser.END_TAG) {
					identifier = parser.getName();

					// Attaches the fares to the current route, so an itdFare outside any itdRoute
					// depends on route already being set.
					if (identifier.equals("itdFare")) {
						route.setFareList(fareList);
						
					} else if (identifier.equals("itdFrequencyInfo")) {
						inItdFreqInfo = false;
					} else if (identifier.equals("itdRoute")) {
						// The route is added to the list only at its end tag, after its partial
						// route list is attached.
						route.setPartialRouteList(partialRouteList);
						routeList.add(route);
						inItdRoute = false;
					} else if (identifier.equals("infoLinkText")) {
						inInfoLink = false;
					} else if (identifier.equals("itdPartialRoute")) {
						// pathList holds the descriptions collected since the previous partial
						// route ended; the first partial route without any description gets null,
						// while later ones get the empty list made on the next line.
						partialRoute.setPathList(pathList);
						partialRouteList.add(partialRoute);
						pathList = new ArrayList<PathDescription>();
					} else if (identifier.equals("itdMeansOfTransport")) {
						partialRoute.setMeansOfTransport(meansTransport);
						
					} else if (identifier.equals("itdStopSeq")) {
						partialRoute.setStopSeq(stopList);
						
						inItdStopSeq=false;
					} else if (identifier.equals("itdPoint")) {
						if (inItdStopSeq) {
							// If no itdDate or itdTime was seen for this point, the DtTime gets 0
							// for year, month and day and -1 for hour and minute.
							point.setDtTime(new DtTime(year, month, day, hour, minute));
							stopList.add(point);
							
						} else if (inArrival) {
							point.setDtTime(new DtTime(year, month, day, hour, minute));
							partialRoute.setArrival(point);
							inArrival = false;
						} else if (inDeparture) {
							point.setDtTime(new DtTime(year, month, day, hour, minute));
							partialRoute.setDeparture(point);
							inDeparture = false;
						}
						// The reset runs for every itdPoint end, including points that were not
						// stored, so no point inherits an earlier point's date or time.
						hour = -1;
						minute = -1;
						year = 0;
						month = 0;
						day = 0;
					} else if (identifier.equals("genAttrElem")) {
						// Clearing both flags stops a WheelchairAccess match from carrying over
						// into the next genAttrElem.
						if (inGenAttrElem) {
							inGenAttrElem = false;
							inWheelChairAccess = false;
						}
					} else if (identifier.equals("itdITPathDescriptionElem")) {
						// Created on the first path description; after that the itdPartialRoute
						// end tag supplies a fresh list.
						if (pathList == null) {
							pathList = new ArrayList<PathDescription>();
						}
						pathList.add(pathDescription);
						
						inItdITPathDescriptionElem = false;
					}

				} else if (eventType == XmlPullParser.TEXT) {
					// Text events count only between an infoLinkText start and end tag inside an
					// itdRoute, as only there is the flag set.
					if (inInfoLink) {
						String value = parser.getText();
						
						if (inItdRoute) {
							route.addInfoLink(value);
						}

						// The info link texts seen since the current route's first partial route
						// are joined with newlines on the current partial route. Inside an itdRoute
						// each text is also added to the route itself.
						if (partialRoute == null) {
							// before the route's first partial route: kept on the route only
						} else if (partialRoute.getInfoLink() == null) {
							partialRoute.setInfoLink(value);
						} else {
							partialRoute.setInfoLink(partialRoute.getInfoLink() + "\n" + value);
						}
					}
				} else if (eventType == XmlPullParser.END_DOCUMENT) {
					System.out.println("End document");
				}

				eventType = parser.next();
			}

			// Attaches the most recent partial route list to the last route once more; route is
			// null only when no itdRoute start tag appeared.
			if (route != null) {
				route.setPartialRouteList(partialRouteList);
			}
		} catch (XmlPullParserException ex) {
			// Routes already added before the failing tag stay in routeList, so callers check
			// hasError before trusting the list.
			hasError=true;
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
}
