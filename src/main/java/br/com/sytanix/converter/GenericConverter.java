package br.com.sytanix.converter;

import java.io.Serializable;
import java.util.UUID;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

/**
 * JSF Converter generico que suporta qualquer objeto serializavel, nao apenas
 * ManagedBeans. Allows converting any JSF component attribute that implements
 * <code>Serializable</code> including <code>Long</code>, <code>String</code>
 * and other simple types.
 *
 * <p/>
 * A classe foi projetada como um registro temporario do objeto, sendo que a
 * referencia vaza no UIComponent atraves do Attributes, por isso deve ser
 * usado apenas em situacoes muito simples que o overhead de um ou dois
 * objetos nao importam - MUITO NAO RECOMENDADO USAR EM PRODUCAO!
 *
 */
@FacesConverter(value = "genericConverter")
public class GenericConverter implements Converter {

	/**
	 * Devolve um UUID para o componente.
	 */
	@Override
	public String getAsString(FacesContext context, UIComponent component,
			Object value) {
		// A null value, such as a no-selection item, renders as the empty string.
		if (value == null) {
			return "";
		}
		if (value instanceof Serializable) {
			// The key is a random UUID with its dashes removed, so every call stores the value
			// under a new 32-character key. Rendering the same value again adds another entry and
			// never replaces the old one.
			String uuid = UUID.randomUUID().toString().replace("-", "");
			component.getAttributes().put(uuid, value);

			return uuid;
		}

		// Only Serializable values are accepted, since the value is kept in the component's
		// attributes.
		throw new IllegalArgumentException(
				"O objeto a ser convertido não é serializável. Implemente Serializable para "
						+ value.getClass());
	}

	/**
	 * Recupera o objeto associado ao Attributes do componente.
	 */
	@Override
	public Object getAsObject(FacesContext context, UIComponent component,
			String value) {
		if (value != null) {
			// Returns null if this component's attributes have no entry for the key.
			return component.getAttributes().get(value);
		}
		return null;
	}

}
