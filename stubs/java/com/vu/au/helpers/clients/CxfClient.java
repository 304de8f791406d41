/*
 * Stand-in for the maker's helpers library (not available here): REST calls through Apache CXF's
 * WebClient.
 */
package com.vu.au.helpers.clients;

import com.vu.au.helpers.exceptions.CxfClientBaseException;

import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.cxf.jaxrs.client.WebClient;

public class CxfClient {

	/**
	 * GETs baseUrl/paths...?queryParameters and returns the 2xx response.
	 *
	 * @throws CxfClientBaseException
	 *             when the call fails or is not answered with 2xx
	 */
	public Response list(String baseUrl, Map<String, String> queryParameters, List<String> paths)
			throws CxfClientBaseException {
		Response response;
		try {
			WebClient client = WebClient.create(baseUrl).accept(MediaType.APPLICATION_XML_TYPE);
			for (String path : paths) {
				client.path(path);
			}
			for (Map.Entry<String, String> parameter : queryParameters.entrySet()) {
				client.query(parameter.getKey(), parameter.getValue());
			}
			response = client.get();
		} catch (ProcessingException | IllegalArgumentException e) {
			throw new CxfClientBaseException(String.format("The call to %s failed: %s", baseUrl, e.getMessage()));
		}
		if (response.getStatusInfo().getFamily() != Response.Status.Family.SUCCESSFUL) {
			throw new CxfClientBaseException(String.format("The call to %s was answered %d", baseUrl,
					response.getStatus()));
		}
		return response;
	}

	/**
	 * Adds the parameters that every list call carries; this stand-in knows of none, so the map
	 * stays as it is.
	 */
	protected void addCommonParams(Map<String, String> queryParameters) {
	}
}
