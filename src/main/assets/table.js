// A tapped cell goes to the app: its row's size range, its column's header and its own text.
document.addEventListener('click', function (event) {
    var cell = event.target.closest('td');
    if (!cell || cell.cellIndex === 0) return;
    var row = cell.parentNode;
    var header = row.closest('table').rows[0].cells[cell.cellIndex];
    Interface.javaMethod(row.cells[0].innerText, header.innerText, cell.innerText);
});
