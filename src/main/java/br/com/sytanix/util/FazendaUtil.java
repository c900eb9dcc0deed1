package br.com.sytanix.util;

import br.com.sytanix.exceptions.NegocioException;
import br.com.sytanix.ws.fazenda.BuscaFazenda;
import br.com.sytanix.ws.fazenda.Selic;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FazendaUtil {

	/**
	 * 
	 * @param vencimentoOriginal
	 * @param dataPagamento
	 * @return Percentual de multa a ser aplicado
	 */
	public static BigDecimal retornaIndiceDeMulta(final Date vencimentoOriginal,
			final Date dataPagamento) {
		final Calendar cal = Calendar.getInstance();
		// The rule set depends on the current clock year, not on the due date. Only a run during
		// 2013 uses the older table; any other year uses the monthly table.
		if (cal.get(Calendar.YEAR) == 2013) {
			return retornaIndiceDeMulta2013(vencimentoOriginal, dataPagamento);
		} else {
			return retornaIndiceDeMulta2014(vencimentoOriginal, dataPagamento);
		}
	}

	/**
	 * Indice de multa usado quando o ano corrente e 2013
	 * 
	 * @param vencimentoOriginal
	 * @param dataPagamento
	 * @return Indice de multa a ser aplicado
	 */
	private static BigDecimal retornaIndiceDeMulta2013(
			final Date vencimentoOriginal, final Date dataPagamento) {

		BigDecimal indice;

		/*
		 * Mudança na lei
		 */
		final Calendar inicioPreLei = Calendar.getInstance();
		final Calendar inicioLei = Calendar.getInstance();

		inicioPreLei.set(2012, 0, 1, 0, 0, 0);
		inicioLei.set(2012, 4, 31, 0, 0, 0);
		inicioPreLei.set(Calendar.MILLISECOND, 0);
		inicioLei.set(Calendar.MILLISECOND, 0);

		if (vencimentoOriginal.before(inicioPreLei.getTime())) {
			// Vencimento antes de 01/01/2012
			indice = new BigDecimal(0.02D);
		} else if ((vencimentoOriginal.equals(inicioPreLei.getTime()) || vencimentoOriginal
				.after(inicioPreLei.getTime()))
				&& vencimentoOriginal.before(inicioLei.getTime())) {
			// Vencimentos entre 01/01/2012 e 31/05/2012
			final Calendar finalJulho2012 = Calendar.getInstance();
			finalJulho2012.set(2012, 6, 31, 23, 59, 59);
			if (dataPagamento.before(finalJulho2012.getTime())) {
				// Due dates from 01/01/2012 up to 30/05/2012 get 5% if payment is before
				// 31/07/2012 23:59:59, and 10% otherwise.
				indice = new BigDecimal(0.05D);
			} else {
				indice = new BigDecimal(0.10D);
			}

		} else {
			// 31/05/2012 para frente
			int qtdDiasCorridos = JavaUtil.nroDiasEntreDatas(
					JavaUtil.dtSemHoras(vencimentoOriginal),
					JavaUtil.dtSemHoras(dataPagamento));

			// The count is taken on dates with the time removed. Any count up to 30, including
			// zero or negative, gives 2%.
			if (qtdDiasCorridos <= 30) {
				indice = new BigDecimal(0.02D);
			} else if (qtdDiasCorridos > 30 && qtdDiasCorridos <= 60) {
				indice = new BigDecimal(0.05D);
			} else {
				indice = new BigDecimal(0.1D);
			}
		}

		return indice;
	}

	/**
	 * Indice de multa conforme o mes do pagamento em relacao ao vencimento
	 * 
	 * @param dtVencimentoOriginal
	 * @param dtPagamento
	 * @return Indice de multa a ser aplicado
	 */
	private static BigDecimal retornaIndiceDeMulta2014(
			Date dtVencimentoOriginal, Date dtPagamento) {

		BigDecimal indice = BigDecimal.ZERO;

		// Configuracoes de data
		Calendar calendario = Calendar.getInstance();
		calendario.setTime(dtVencimentoOriginal);
		calendario.set(Calendar.HOUR, 0);
		calendario.set(Calendar.MINUTE, 0);
		calendario.set(Calendar.SECOND, 0);
		calendario.set(Calendar.MILLISECOND, 0);

		// calcula datas limites
		calendario.add(Calendar.MONTH, 2);
		// Moving to day 1 after adding two months avoids month-length clamping. For example, a due
		// date of 15/03 becomes 15/05, then 01/05, then 30/04, the last day of the month after the
		// due month.
		calendario.set(Calendar.DAY_OF_MONTH, 1);
		calendario.add(Calendar.DAY_OF_MONTH, -1);

		Date ultimoDiaMesSubsequente = JavaUtil.dtNoFinalDia(calendario.getTime());

		calendario.add(Calendar.DAY_OF_MONTH, 1);

		Date primeiroDiaSegundoMes = JavaUtil.dtSemHoras(calendario.getTime());

		// Continuing the example, 01/05 plus one month minus one day gives 31/05. The next step
		// gives 01/06.
		calendario.add(Calendar.MONTH, 1);
		calendario.add(Calendar.DAY_OF_MONTH, -1);

		Date ultimoDiaSegundoMes = JavaUtil.dtNoFinalDia(calendario.getTime());

		calendario.add(Calendar.DAY_OF_MONTH, 1);

		Date primeiroDiaTerceiroMes = JavaUtil.dtSemHoras(calendario.getTime());

		// Calcula multa conforme as datas limites
		if (dtPagamento.before(dtVencimentoOriginal)
				|| dtPagamento.equals(dtVencimentoOriginal)) {
			// Pago ate o vencimento sem multa
			indice = BigDecimal.ZERO;
		} else if (dtPagamento.before(ultimoDiaMesSubsequente)
				|| dtPagamento.equals(ultimoDiaMesSubsequente)) {
			// 2% runs through the end of the month after the due month, 5% through the following
			// month, and 10% from the third month on.
			indice = new BigDecimal(0.02D);
		} else if ((dtPagamento.before(ultimoDiaSegundoMes)
				&& dtPagamento.after(primeiroDiaSegundoMes))
				|| dtPagamento.equals(ultimoDiaSegundoMes)
				|| dtPagamento.equals(primeiroDiaSegundoMes)) {
			indice = new BigDecimal(0.05D);
		} else if (dtPagamento.after(primeiroDiaTerceiroMes)
				|| dtPagamento.equals(primeiroDiaTerceiroMes)) {
			indice = new BigDecimal(0.10D);
		}

		// The double constructor keeps the exact binary value of the constant. Rounding to two
		// places here makes it exactly 0.02, 0.05 or 0.10.
		return indice.setScale(2, RoundingMode.HALF_UP);
	}

	/**
	 * Calcula o valor da multa
	 * 
	 * @param dtVencimentoOriginal
	 * @param dtPagamento
	 * @param valorDivida
	 * @return Valor da multa
	 */
	public static BigDecimal calcularValorMulta(Date dtVencimentoOriginal,
			Date dtPagamento, BigDecimal valorDivida) {
		// The fine is truncated to cents. For example, 1234.56 × 0.02 = 24.6912 becomes 24.69.
		return valorDivida
				.multiply(retornaIndiceDeMulta(dtVencimentoOriginal, dtPagamento))
				.setScale(2, RoundingMode.DOWN);
	}

	/**
	 * 
	 * @param dtVencimentoOriginal
	 * @param dtPagamento
	 * @return Indice calculado baseado no valor da SELIC
	 */
	public static BigDecimal calcularIndiceJuros(Date dtVencimentoOriginal,
			Date dtPagamento) {
		
		BigDecimal indiceJuros = BigDecimal.ZERO;
		
		Calendar vencimento = Calendar.getInstance();
		vencimento.setTime(dtVencimentoOriginal);
		
		// Only year and month matter for the SELIC lookup, so the days of both dates are ignored.
		SimpleDateFormat anoFormat = new SimpleDateFormat("yyyyMM");
		
		String anoMesVencimento = anoFormat.format(vencimento.getTime());
		String anoMesPagamento = anoFormat.format(dtPagamento);
		
		BuscaFazenda buscaFazenda = new BuscaFazenda();
		// This is a remote lookup on every call. The records cover the span from the due month to
		// the payment month.
		List<Selic> listaSelic = buscaFazenda.buscaSeliPorInicioFimPeriodo(anoMesVencimento, anoMesPagamento);
		
		//remove o primeiro registro do periodo (mes do vencimento)
		if (!listaSelic.isEmpty()) {
		  listaSelic.remove(0);
		}

		for (Selic registro : listaSelic) {
			// The monthly rates are added together, not compounded.
			indiceJuros = indiceJuros.add(registro.getIndice());
		}
		
		return indiceJuros.setScale(6, RoundingMode.HALF_UP);
}
	
	
	
	
	/**
	   * 
	   * @param dtVencimentoOriginal
	   * @param dtPagamento
	   * @return Indice calculado baseado na taxa de juros informada
	   */
  public static BigDecimal calcularIndiceJuros(Date dtVencimentoOriginal,
      Date dtPagamento, BigDecimal taxa, boolean iniciarCobrancaJurosMesmoMes, boolean jurosComposto) {
    
    BigDecimal indiceJuros = BigDecimal.ZERO;
    
    // Any null argument, or a payment on or before the due date, leaves the index at 0.000000.
    if (taxa != null && dtPagamento != null && dtVencimentoOriginal != null && dtPagamento.after(dtVencimentoOriginal)) {
  
      Calendar vencimento = Calendar.getInstance();
      vencimento.setTime(dtVencimentoOriginal);
      
      Calendar pagamento = Calendar.getInstance();
      pagamento.setTime(dtPagamento);

      //calcula o numero de meses de atraso
      Integer mesesAtraso = JavaUtil.nroMesesEntreDatas(dtVencimentoOriginal, dtPagamento);
      
      //se for iniciar a cobranca de juros no mesmo mes, acrescenta 1 no mes de atraso
      //(exceto quando o vencimento e no ultimo dia do mes)
      if (iniciarCobrancaJurosMesmoMes == true && vencimento.get(Calendar.DAY_OF_MONTH) != vencimento.getActualMaximum(Calendar.DAY_OF_MONTH)) {
        mesesAtraso = mesesAtraso + 1;
      }
      
      //juros composto
      if (jurosComposto==true) {
        // For a rate of 0.01 over 3 months, the compound index is 1.01³ − 1 = 0.030301. The simple
        // index would be 0.03.
        indiceJuros = (taxa.add(BigDecimal.ONE)).pow(mesesAtraso.intValue()).subtract(BigDecimal.ONE);
      } else {
      //juros simples
        indiceJuros = taxa.multiply(new BigDecimal(mesesAtraso.intValue()));
      }
        
    }
    
    return indiceJuros.setScale(6, RoundingMode.HALF_UP);
}
	
  

	
	 /**
   * Calcula o valor dos juros
   * 
   * @param dtVencimentoOriginal
   * @param dtPagamento
   * @param valorDivida
   * @return Valor dos juros
   */
  public static BigDecimal calcularValorJuros(Date dtVencimentoOriginal,
      Date dtPagamento, BigDecimal valorDivida) {

    Calendar calendarPagamento = Calendar.getInstance();
    calendarPagamento.setTime(dtPagamento);

    Calendar calendarVencimento = Calendar.getInstance();
    calendarVencimento.setTime(dtVencimentoOriginal);

    
    // This overload uses the SELIC index, so it depends on the remote lookup.
    BigDecimal valorJuros = valorDivida.multiply(calcularIndiceJuros(dtVencimentoOriginal, dtPagamento));
    return valorJuros.setScale(2, RoundingMode.HALF_UP);
  }
  

  
  

  /**
	 * Calcula o valor dos juros
	 * 
	 * @param dtVencimentoOriginal
	 * @param dtPagamento
	 * @param valorDivida
	 * @return Valor dos juros
	 */
  public static BigDecimal calcularValorJuros(Date dtVencimentoOriginal,
	      Date dtPagamento, BigDecimal valorDivida, BigDecimal taxaJuros, boolean iniciarCobrancaJurosMesmoMes, boolean jurosComposto, boolean truncarValorJuros) {

	    // A null debt returns null instead of zero.
	    BigDecimal valorJuros = null;
	    if(valorDivida != null){
		    Calendar calendarPagamento = Calendar.getInstance();
		    calendarPagamento.setTime(dtPagamento);
	
		    Calendar calendarVencimento = Calendar.getInstance();
		    calendarVencimento.setTime(dtVencimentoOriginal);
	
		    
		    valorJuros = valorDivida.multiply(calcularIndiceJuros(dtVencimentoOriginal, dtPagamento, taxaJuros, iniciarCobrancaJurosMesmoMes, jurosComposto));
		    
		    // With truncation, 12.3456 becomes 12.34. With HALF_UP, 12.345 becomes 12.35.
		    if (truncarValorJuros) {
			    valorJuros = valorJuros.setScale(2, RoundingMode.DOWN);
	        } else {
	        	valorJuros = valorJuros.setScale(2, RoundingMode.HALF_UP);
	        }
		    
	    }
	    return valorJuros;
	  }

	/**
	 * Calcula o valor final do imposto acrescentado de juros e multa
	 * 
	 * @param dtVencimentoOriginal
	 * @param dtPagamento
	 * @param valorDivida
	 * @return Valor com acrescimos
	 */
	public static BigDecimal calcularValorTotalComAcrescimos(
			Date dtVencimentoOriginal, Date dtPagamento, BigDecimal valorDivida)
			throws NegocioException {

		if (dtVencimentoOriginal == null) {
			throw new NegocioException(
					"Data do vencimento original n\u00e3o pode ser nula!");
		}

		if (dtPagamento == null) {
			throw new NegocioException("Data do pagamento n\u00e3o pode ser nula!");
		}

		// Zero or negative debts are rejected before any fine or interest is computed.
		if (valorDivida == null || valorDivida.compareTo(BigDecimal.ZERO) <= 0) {
			throw new NegocioException("Valor da d\u00edvida inv\u00e1lido!");
		}

		BigDecimal valorMulta = calcularValorMulta(dtVencimentoOriginal,
				dtPagamento, valorDivida);
		BigDecimal valorJuros = calcularValorJuros(dtVencimentoOriginal,
				dtPagamento, valorDivida);

		// The fine and the interest are each rounded to cents before they are added to the debt.
		BigDecimal total = valorDivida.add(valorJuros).add(valorMulta);
		return total.setScale(2, RoundingMode.HALF_UP);
	}
	
}
