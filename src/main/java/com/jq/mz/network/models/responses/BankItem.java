/*
 * Serializable type with no fields or methods of its own.
 */
package com.jq.mz.network.models.responses;

import java.io.Serializable;

public class BankItem implements Serializable {
}
